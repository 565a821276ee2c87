/*
 * Shows the question list for one subject and file in a RecyclerView and passes user actions to
 * TestPresenter. onCreate reads back the values given to newInstance and hands them to the
 * presenter before any view exists. onViewCreated then builds the adapter and list, and reports
 * the scroll position and each bottom reach to the presenter. The presenter drives the screen back
 * through the TestView methods (resume dialogs, scrolling and adapter change notifications), and
 * these need the view and adapter created in onViewCreated.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.TestModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.TestView
import ua.dalrolor.ternopiltest.tmd.ui.adapter.TestItemAdapter

class TestFragment: BaseFragment(), TestView {

    companion object {
        private const val KEY_SUBJECT_ID = "subjectId"
        private const val KEY_FILE_CODE = "fileCode"
        private const val KEY_IS_READ_MODE = "isReadMode"

        /**
         * Values are stored in the arguments Bundle, which onCreate reads back, so the keys must
         * match the constants above.
         */
        fun newInstance(subjectId: Int, fileCode: Int, isReadMode: Boolean): TestFragment {
            return TestFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SUBJECT_ID, subjectId)
                    putInt(KEY_FILE_CODE, fileCode)
                    putBoolean(KEY_IS_READ_MODE, isReadMode)
                }
            }
        }
    }

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var testItemAdapter: TestItemAdapter

    /**
     * These stay at -1, -1 and false when the fragment has no arguments, and those defaults are
     * still passed to setInitialValues.
     */
    private var subjectId = -1
    private var fileCode = -1
    private var isReadMode = false

    @InjectPresenter
    lateinit var testPresenter: TestPresenter

    /**
     * The generated binder calls this to create the presenter, and each call builds a new
     * component from a fresh TestModule.
     */
    @ProvidePresenter
    fun providePresenter() = ApplicationLoader.applicationComponent
            .testComponent(TestModule())
            .testPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            subjectId = getInt(KEY_SUBJECT_ID)
            fileCode = getInt(KEY_FILE_CODE)
            isReadMode = getBoolean(KEY_IS_READ_MODE)
        }
        // testPresenter is lateinit, so it must already be injected at this point. This call runs
        // on every onCreate, including after the fragment is recreated.
        testPresenter.setInitialValues(subjectId, fileCode, isReadMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same presenter object serves both adapter contracts.
        testItemAdapter = TestItemAdapter(testPresenter, testPresenter)
        linearLayoutManager = LinearLayoutManager(context)

        this.view!!.findViewById<RecyclerView>(R.id.recycler_view_search_test_container).apply {
            adapter = testItemAdapter
            layoutManager = linearLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Example: 5 rows on screen, the first visible at position 15 and 20 items in
                    // total give 5 + 15 >= 20, so onScrollToBottom fires. It fires again on each
                    // scroll event while the end stays visible. findFirstVisibleItemPosition
                    // returns -1 when no row is visible, and the second check rejects that.
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

                    // Reports the first visible position on every scroll event, before the bottom
                    // check runs.
                    testPresenter.onScroll(pastVisibleItems)

                    // The last item is on screen: ask the presenter for more
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                        testPresenter.onScrollToBottom()
                    }
                }
            })
        }

        // The back icon only pops the top back stack entry and does not notify the presenter.
        this.view!!.findViewById<AppCompatImageView>(R.id.image_view_file_back).setOnClickListener {
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Does nothing when the fragment has no context. Dismissing the dialog without pressing a
     * button calls neither presenter method.
     */
    override fun showDialog(testNumber: Int) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setPositiveButton("Продовжити", DialogInterface.OnClickListener { _, _ ->
                    testPresenter.onContinueClick()
                })
                setNegativeButton("Почати спочатку", DialogInterface.OnClickListener { _, _ ->
                    testPresenter.onBeginClick()
                })
                setTitle("Продовжити проходження з ${testNumber} питання")
            }.create().show()
        }
    }

    /**
     * Has the same two buttons and presenter calls as showDialog; only the title wording differs,
     * for read mode.
     */
    override fun showDialogToRead(testNumber: Int) {
        context?.let {
            AlertDialog.Builder(it).apply {
                setPositiveButton("Продовжити", DialogInterface.OnClickListener { _, _ ->
                    testPresenter.onContinueClick()
                })
                setNegativeButton("Почати спочатку", DialogInterface.OnClickListener { _, _ ->
                    testPresenter.onBeginClick()
                })
                setTitle("Продовжити читання з ${testNumber} питання")
            }.create().show()
        }
    }

    /**
     * Targets the item three before the end, so with 10 items it scrolls to position 7. view!!
     * throws if the view has already been destroyed.
     */
    override fun scrollToEnd() {
        view!!.findViewById<RecyclerView>(R.id.recycler_view_search_test_container)
                .scrollToPosition(testItemAdapter.itemCount - 3)
    }

    /**
     * The notify methods use testItemAdapter, which is set in onViewCreated, so calling them
     * before that throws.
     */
    override fun notifyTestItemsChanged() {
        testItemAdapter.notifyDataSetChanged()
    }

    override fun notifyTestItemsInserted(position: Int) {
        testItemAdapter.notifyItemInserted(position)
    }

    override fun notifyTestItemChanged(position: Int) {
        testItemAdapter.notifyItemChanged(position)
    }

    /**
     * Shows the message with BaseFragment's showToast, not a snackbar.
     */
    override fun showErrorSnack(errorMessage: String?) {
        showToast(errorMessage)
    }
}
