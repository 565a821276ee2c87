/*
 * Contract for a file list: rows only show a name, an adapter presenter counts and binds rows by
 * position, and clicks report a position.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.adapter

interface ListItemAdapterContract {

    interface FileItemView {
        fun setFileName(fileName: String)
    }

    interface AdapterPresenter {
        fun getItemsCount(): Int
        fun onBindFileItemView(view: FileItemView, position: Int)
    }

    interface FileItemPresenter {
        fun onItemClick(position: Int)
    }
}
