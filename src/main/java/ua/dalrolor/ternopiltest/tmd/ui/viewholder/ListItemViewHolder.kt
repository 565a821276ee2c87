/*
 * Binds one list row: it shows a file name when asked, and it passes taps on the row container to
 * the presenter with the row's adapter position.
 */
package ua.dalrolor.ternopiltest.tmd.ui.viewholder

import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.LinearLayout
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.ListItemAdapterContract

class ListItemViewHolder(
        itemView: View,
        private val presenter: ListItemAdapterContract.FileItemPresenter
): BaseViewHolder(itemView), ListItemAdapterContract.FileItemView {

    init {
        itemView.findViewById<LinearLayout>(R.id.linear_layout_list_item_container).setOnClickListener {
            // The position is read when the tap happens, not when the holder is built, so it
            // follows any rebinding.
            presenter.onItemClick(adapterPosition)
        }
    }

    override fun setFileName(fileName: String) {
        itemView.findViewById<AppCompatTextView>(R.id.text_view_list_item_title).text = fileName
    }
}
