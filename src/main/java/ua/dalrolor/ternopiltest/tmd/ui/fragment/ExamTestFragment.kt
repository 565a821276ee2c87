/*
 * Runs an exam as a scrolling list of test items, with a back arrow, a title and a next-question
 * button. The question count comes from the fragment arguments and starts the presenter in
 * onCreate. After that, the presenter drives the screen through the notify, visibility, title and
 * error methods, and finally through navigateToExamResult. The adapter is given the presenter for
 * both of its contracts.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.os.Bundle
import android.support.v7.widget.AppCompatButton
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
import ua.dalrolor.ternopiltest.tmd.di.module.ExamTestModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamTestPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.ExamTestView
import ua.dalrolor.ternopiltest.tmd.ui.adapter.TestItemAdapter
import ua.dalrolor.ternopiltest.tmd.ui.extension.visibility
import ua.dalrolor.ternopiltest.tmd.ui.navigation.MenuRouter

class ExamTestFragment : BaseFragment(), ExamTestView {

    @InjectPresenter
    lateinit var examTestPresenter: ExamTestPresenter

    /**
     * This is assigned in onViewCreated. The notify methods throw if the presenter calls them
     * before the view exists.
     */
    private lateinit var testItemAdapter: TestItemAdapter

    @ProvidePresenter
    fun providePresenter(): ExamTestPresenter {
        return ApplicationLoader.applicationComponent.examTestComponent(
                ExamTestModule()
        ).examTestPresenter()
    }

    companion object {
        private const val KEY_QUESTION_COUNT = "questionCount"

        fun newInstance(questionCount: Int): ExamTestFragment {
            val fragment = ExamTestFragment()
            val args = Bundle()
            args.putInt(KEY_QUESTION_COUNT, questionCount)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so a recreated fragment calls the presenter's onCreate
        // again with the same count.
        arguments?.let {
            val questionCount = it.getInt(KEY_QUESTION_COUNT)
            examTestPresenter.onCreate(questionCount)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exam_test, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<AppCompatImageView>(R.id.image_view_exam_test_back)
                .setOnClickListener { fragmentManager?.popBackStack() }
        this.view!!.findViewById<AppCompatButton>(R.id.button_exam_test_next_question)
                .setOnClickListener { examTestPresenter.onNextQuestionButtonClick() }

        // The presenter serves both adapter contracts. The adapter is rebuilt with each view,
        // while its data stays in the presenter.
        testItemAdapter = TestItemAdapter(examTestPresenter, examTestPresenter)

        // Each new view gets a fresh LinearLayoutManager, which lays items out vertically by
        // default.
        this.view!!.findViewById<RecyclerView>(R.id.recycler_view_exam_test_test_container)
                .apply {
                    adapter = testItemAdapter
                    layoutManager = LinearLayoutManager(context)
                }
    }

    override fun notifyItemsChanged() {
        testItemAdapter.notifyDataSetChanged()
    }

    override fun notifyTestItemChanged(position: Int) {
        // Redraws only one row, so position must be a valid adapter index.
        testItemAdapter.notifyItemChanged(position)
    }

    override fun showErrorSnack(errorMessageResId: Int) {
        // The message is shown as a long toast, not a snackbar.
        showToast(getString(errorMessageResId))
    }

    override fun setNextQuestionButtonVisibility(isVisible: Boolean) {
        // The button is set to GONE, so a hidden button frees its layout space.
        view!!.findViewById<AppCompatButton>(R.id.button_exam_test_next_question).visibility(isVisible)
    }

    override fun navigateToExamResult(questionCount: Int, trueAnswerCount: Int) {
        (router as MenuRouter).navigateToExamResult(questionCount, trueAnswerCount)
    }

    override fun setToolbarTitleText(title: String?) {
        // A null title leaves the text view empty.
        view!!.findViewById<AppCompatTextView>(R.id.text_view_exam_test_title).setText(title)
    }

}
