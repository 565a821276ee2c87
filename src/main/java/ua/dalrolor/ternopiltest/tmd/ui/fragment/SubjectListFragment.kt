/*
 * Shows the list of subjects. onViewCreated routes a tap on the search text to the presenter and a
 * tap on the settings icon straight to MenuRouter, and it attaches a RecyclerView whose adapter is
 * backed by the presenter. The presenter calls back through SubjectListView to refresh the list,
 * show errors as toasts, or open a subject's menu or the search screen.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.SubjectListModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubjectListPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.SubjectListView
import ua.dalrolor.ternopiltest.tmd.ui.adapter.ListItemAdapter
import ua.dalrolor.ternopiltest.tmd.ui.navigation.MenuRouter

class SubjectListFragment : BaseFragment(), SubjectListView {

    @InjectPresenter
    lateinit var subjectListPresenter: SubjectListPresenter

    private lateinit var listItemAdapter: ListItemAdapter

    @ProvidePresenter
    fun providePresenter(): SubjectListPresenter {
        // Makes a new SubjectListModule on each call. The binder's providePresenter reaches the
        // application-wide component through here.
        return ApplicationLoader.applicationComponent.subjectListComponent(SubjectListModule())
            .subjectListPresenter()
    }


    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                     savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_subject_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<AppCompatTextView>(R.id.text_view_subject_list_search)
                .setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subjectListPresenter.onSearchClicked()
            }
        })

        // Settings skips the presenter and navigates directly. The cast throws if router is not a
        // MenuRouter.
        getView()!!.findViewById<AppCompatImageView>(R.id.image_view_subject_list_setting)
                .setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (router as MenuRouter).navigateToSetting()
            }
        })

        // The same presenter serves as both adapter contracts.
        listItemAdapter = ListItemAdapter(subjectListPresenter, subjectListPresenter)

        // The adapter is assigned before the RecyclerView gets it. notifyItemsChanged depends on
        // this lateinit field, so it only works after this method has run.
        getView()!!.findViewById<RecyclerView>(R.id.recycler_view_subject_list_container)
            .apply {
                adapter = listItemAdapter
                layoutManager = LinearLayoutManager(context)
            }
    }


    /**
     * Refreshes every row at once.
     */
    override fun notifyItemsChanged() {
        listItemAdapter.notifyDataSetChanged()
    }

    override fun showErrorSnack(errorMessageStringId: Int) {
        // Converts the resource id to text and shows it as a toast.
        showToast(getString(errorMessageStringId))
    }

    /**
     * Passes the presenter's subject code on unchanged.
     */
    override fun navigateToMenu(subjectCode: Int) {
        (router as MenuRouter).navigateToMenu(subjectCode)
    }

    override fun navigateToSearch() {
        (router as MenuRouter).navigateToSearch()
    }


    companion object {

        /**
         * Takes no arguments, unlike SubMenuFragment.newInstance, because this screen reads
         * nothing from its Bundle.
         */
        fun newInstance(): SubjectListFragment {
            return SubjectListFragment()
        }
    }
}
