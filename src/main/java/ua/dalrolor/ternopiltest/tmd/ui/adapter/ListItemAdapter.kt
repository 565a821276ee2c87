/*
 * RecyclerView adapter that stores no data itself. The item count and binding go to
 * adapterPresenter, and every view holder receives itemPresenter, so the two presenters own the
 * list's contents and item events.
 */
package ua.dalrolor.ternopiltest.tmd.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.ListItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.ui.viewholder.ListItemViewHolder

class ListItemAdapter(
        private val adapterPresenter: ListItemAdapterContract.AdapterPresenter,
        private val itemPresenter: ListItemAdapterContract.FileItemPresenter
) : RecyclerView.Adapter<ListItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): ListItemViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_list, parent, false)
        return ListItemViewHolder(view, itemPresenter)
    }

    /**
     * Read by RecyclerView whenever it lays out the list, so the presenter must report the current
     * count.
     */
    override fun getItemCount(): Int = adapterPresenter.getItemsCount()

    override fun onBindViewHolder(viewHolder: ListItemViewHolder, position: Int) {
        // Holders are reused across positions, so the presenter must set every shown field on each
        // bind.
        adapterPresenter.onBindFileItemView(viewHolder, position)
    }
}
