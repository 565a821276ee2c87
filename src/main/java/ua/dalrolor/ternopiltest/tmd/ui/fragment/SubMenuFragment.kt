/*
 * Shows a sub-menu for one subject. newInstance puts a subject id and a type into the arguments,
 * onCreate reads them and passes them to the presenter, and onViewCreated connects the file list
 * and each menu item to presenter calls. The presenter then drives the screen back through the
 * SubMenuView methods: it reveals groups of items, refreshes the list, shows errors as toasts and
 * asks MenuRouter to open a test, exam or mistakes screen. The fragment keeps the subject id
 * itself and adds it when navigating to a file-based test.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.SubMenuModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubMenuPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.SubMenuView
import ua.dalrolor.ternopiltest.tmd.ui.adapter.ListItemAdapter
import ua.dalrolor.ternopiltest.tmd.ui.extension.visible
import ua.dalrolor.ternopiltest.tmd.ui.navigation.MenuRouter
import ua.dalrolor.ternopiltest.tmd.ui.view.MenuItemView

class SubMenuFragment : BaseFragment(), SubMenuView {

    @InjectPresenter
    lateinit var subMenuPresenter: SubMenuPresenter

    private lateinit var listItemAdapter: ListItemAdapter

    /**
     * Stays 0 until onCreate runs, and also when the arguments are missing. navigateToTest
     * forwards this value.
     */
    private var subjectId: Int = 0
    private var type: Int = 0

    @ProvidePresenter
    fun providePresenter(): SubMenuPresenter {
        // Builds a fresh SubMenuModule on each call and asks the application-wide component for a
        // sub-component that yields the presenter. The binder calls this method when the library
        // needs a presenter.
        return ApplicationLoader.applicationComponent.subMenuComponent(SubMenuModule())
            .subMenuPresenter()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing Bundle and a missing key both give 0. For example, a fragment created without
        // newInstance ends up with subjectId 0 and type 0.
        subjectId = arguments?.getInt(KEY_SUBJECT_ID, 0) ?: 0
        type = arguments?.getInt(KEY_TYPE, 0) ?: 0
        // Relies on super.onCreate having filled subMenuPresenter. Before that, reading the
        // lateinit field would throw UninitializedPropertyAccessException.
        subMenuPresenter.setInitValues(subjectId, type)

    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sub_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One presenter fills both adapter roles.
        listItemAdapter = ListItemAdapter(subMenuPresenter, subMenuPresenter)

        // listItemAdapter is lateinit and only assigned here. Any presenter callback that reaches
        // notifyFileItemsChanged before this point would throw.
        getView()!!.findViewById<RecyclerView>(R.id.recycler_view_sub_menu_file_container)
            .apply {
                adapter = listItemAdapter
                layoutManager = LinearLayoutManager(context)
            }

        // Each click listener only forwards to one presenter method, so the decision about what
        // happens next lives in the presenter.
        getView()!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_all).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subMenuPresenter.onAllTestClicked()
            }
        })

        getView()!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_random_48).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subMenuPresenter.onExam48QuestionsClicked()
            }
        })

        getView()!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_random_24).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subMenuPresenter.onExam24QuestionsClicked()
            }
        })

        getView()!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_random).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subMenuPresenter.onExamRandomQuestionClicked()
            }
        })

        getView()!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_read).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subMenuPresenter.onReadClicked()
            }
        })

        getView()!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_solve).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                subMenuPresenter.onSolveClicked()
            }
        })


    }

    /**
     * Redraws the whole list rather than single rows.
     */
    override fun notifyFileItemsChanged() {
        listItemAdapter.notifyDataSetChanged()
    }

    override fun showErrorSnack(errorMessageStringId: Int) {
        // The id is resolved with getString, and the text is shown through showToast, not a
        // snackbar.
        showToast(getString(errorMessageStringId))
    }

    /**
     * Combines the subjectId stored in onCreate with the presenter's file code. For example,
     * subjectId 3 and fileCode 7 lead to navigateToTest(3, 7, isReadMode). The cast throws if
     * router is not a MenuRouter.
     */
    override fun navigateToTest(fileCode: Int, isReadMode: Boolean) {
        (router as MenuRouter).navigateToTest(subjectId, fileCode, isReadMode)
    }

    /**
     * Only makes views visible. None of the three show methods hides another group, so what
     * appears depends on which of them the presenter calls.
     */
    override fun showReadSolveMenu() {
        view!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_all).visible()
        view!!.findViewById<RecyclerView>(R.id.recycler_view_sub_menu_file_container)
                .visible()
    }

    override fun showExamMenu() {
        view!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_random_24).visible()
        view!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_random_48).visible()
        view!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_random).visible()
    }

    override fun showMistakesMenu() {
        view!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_read).visible()
        view!!.findViewById<MenuItemView>(R.id.menu_item_sub_menu_solve).visible()
    }

    /**
     * Unlike navigateToTest, this passes neither subjectId nor type to the router.
     */
    override fun navigateToExam(questionCount: Int) {
        (router as MenuRouter).navigateToExamTest(questionCount)
    }

    override fun navigateToMistakes(isReadMode: Boolean) {
        (router as MenuRouter).navigateToMistakes(isReadMode)
    }

    companion object {


        private const val KEY_SUBJECT_ID = "subjectId"
        private const val KEY_TYPE = "type"

        /**
         * Storing the values in the arguments Bundle lets onCreate read them back under the same
         * keys. Android keeps fragment arguments when it recreates the fragment.
         */
        fun newInstance(subjectId: Int, type: Int):
                SubMenuFragment {
            val fragment = SubMenuFragment()

            fragment.arguments = Bundle()
                .apply {
                    putInt(KEY_SUBJECT_ID, subjectId)
                    putInt(KEY_TYPE, type)
                }

            return fragment
        }
    }
}
