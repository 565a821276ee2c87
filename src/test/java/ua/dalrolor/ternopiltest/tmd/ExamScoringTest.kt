/*
 * Builds the exam presenter from ExamTestModule over an API double and attaches a view that
 * records loading and the final result. It then answers both questions with plain text and checks
 * the counts it reports.
 */
package ua.dalrolor.ternopiltest.tmd

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.dalrolor.ternopiltest.tmd.data.user.UserEntity
import ua.dalrolor.ternopiltest.tmd.di.module.ExamTestModule
import ua.dalrolor.ternopiltest.tmd.presentation.view.ExamTestView

/** The exam scores an answer by the text the screen shows, whatever markup the stored one has. */
@RunWith(RobolectricTestRunner::class)
class ExamScoringTest {

    /**
     * Only loading and the result are recorded; the other view calls do nothing.
     */
    private class ResultView : ExamTestView {
        var loaded = false
        var result: Pair<Int, Int>? = null
        override fun notifyItemsChanged() { loaded = true }
        override fun navigateToExamResult(questionCount: Int, trueAnswerCount: Int) { result = questionCount to trueAnswerCount }
        override fun showErrorSnack(errorMessageResId: Int) {}
        override fun setNextQuestionButtonVisibility(isVisible: Boolean) {}
        override fun notifyTestItemChanged(position: Int) {}
        override fun setToolbarTitleText(title: String?) {}
        override fun setProgressBarVisibility(isVisible: Boolean) {}
    }

    @Test
    fun aRightAnswerWithMarkupCountsAsRight() {
        // Question 1's right answer carries sub tags, and question 2's right answer carries bold
        // tags.
        val api = ApiDouble(listOf(question(1, "H<sub>2</sub>O", "[CO<sub>2</sub>]"),
                question(2, "<b>right</b>", "[wrong]")))
        val userManager = Wiring.userManager(UserEntity("t"))
        val module = ExamTestModule()
        val presenter = module.providePresenter(module.provideInteract(Wiring.testService(userManager, api.methods), userManager))
        val view = ResultView()
        presenter.attachView(view)
        presenter.onCreate(2)
        // Clicking must wait until the presenter has told the view that the questions have loaded.
        Wiring.idleUntil("the questions") { view.loaded }
        // "H2O" matches question 1's right answer with its tags removed, so it should count as
        // right.
        presenter.onItemClick(0, "H2O")
        presenter.onItemClick(1, "wrong")
        // Answering "wrong" to question 2 leaves one right of two. The result is expected after
        // the second answer alone.
        assertEquals(2 to 1, view.result)
    }
}
