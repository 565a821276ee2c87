/*
 * Lists test items in a RecyclerView but holds no data of its own. adapterPresenter supplies the
 * item count and binds each position, and itemPresenter is passed to every holder this adapter
 * creates.
 */
package ua.dalrolor.ternopiltest.tmd.ui.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.presentation.adapter.TestItemAdapterContract
import ua.dalrolor.ternopiltest.tmd.ui.viewholder.TestItemViewHolder

class TestItemAdapter(
        private val adapterPresenter: TestItemAdapterContract.AdapterPresenter,
        private val itemPresenter: TestItemAdapterContract.TestItemPresenter
) : RecyclerView.Adapter<TestItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): TestItemViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_test, parent, false)
        return TestItemViewHolder(view, itemPresenter)
    }

    override fun getItemCount(): Int = adapterPresenter.getItemsCount()

    /**
     * This is called again whenever a holder is reused for another position, so the view shows
     * what onBindTestItemView sets for that position.
     */
    override fun onBindViewHolder(viewHolder: TestItemViewHolder, position: Int) {
        adapterPresenter.onBindTestItemView(viewHolder, position)
    }
}
