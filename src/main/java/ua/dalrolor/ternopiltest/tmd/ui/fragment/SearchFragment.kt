/*
 * Hosts a search screen: every edit to the search field is passed to SearchPresenter, and a
 * RecyclerView lists test items through TestItemAdapter. The adapter reads from and reports to
 * that same presenter. The presenter holds the list state and calls back through the SearchView
 * methods here to refresh all rows, refresh one row, or show an error as a toast. Because the
 * adapter is created in onViewCreated, notifyItemsChanged and notifyTestItemChanged must arrive
 * only after the view exists; otherwise the lateinit testItemAdapter throws
 * UninitializedPropertyAccessException.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.SearchModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SearchPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.SearchView
import ua.dalrolor.ternopiltest.tmd.ui.adapter.TestItemAdapter

class SearchFragment : BaseFragment(), SearchView {
    companion object {
        fun newInstance(): SearchFragment = SearchFragment()
    }

    @InjectPresenter
    lateinit var searchPresenter: SearchPresenter

    /**
     * Assigned in onViewCreated; a new adapter replaces it each time the view is recreated.
     */
    private lateinit var testItemAdapter: TestItemAdapter

    @ProvidePresenter
    fun providePresenter(): SearchPresenter {
        // Each call creates a new SearchModule subcomponent and asks it for a presenter.
        return ApplicationLoader.applicationComponent.searchComponent(SearchModule())
                .searchPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()!!.findViewById<AppCompatEditText>(R.id.edit_text_search_search)
                .addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    // Fires on every keystroke and passes the whole current text, not just the
                    // change; a null CharSequence becomes the string "null".
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        searchPresenter.onSearchEditTextChanged(s.toString())
                    }
                })

        // One presenter backs both adapter roles.
        testItemAdapter = TestItemAdapter(searchPresenter, searchPresenter)
        // Inside apply, context resolves to the RecyclerView's own context, which the
        // LinearLayoutManager uses.
        getView()!!.findViewById<RecyclerView>(R.id.recycler_view_search_test_container)
                .apply {
                    adapter = testItemAdapter
                    layoutManager = LinearLayoutManager(context)
                }
    }

    override fun notifyItemsChanged() {
        // Rebinds every row; used when the whole result list changes.
        testItemAdapter.notifyDataSetChanged()
    }

    override fun notifyTestItemChanged(position: Int) {
        // Rebinds only the row at position; for example, position 2 redraws the third row and
        // leaves the others as they are.
        testItemAdapter.notifyItemChanged(position)
    }

    override fun showErrorSnack(errorMessageResId: Int) {
        // Resolves the resource id to text and shows it through BaseFragment's showToast.
        showToast(getString(errorMessageResId))
    }
}
