/*
 * Checks the percentages ExamResultPresenter gives the chart. A view records every call as text,
 * and the test compares the call list after a repeat click.
 */
package ua.dalrolor.ternopiltest.tmd

import org.junit.Assert.assertEquals
import org.junit.Test
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.ExamResultView

/** The exam result chart shows the right and wrong answers as percents of the questions. */
class ExamResultPercentTest {

    /**
     * Each view call is recorded as a string so that both order and values can be asserted.
     */
    private class RecordingView : ExamResultView {
        val calls = mutableListOf<String>()
        override fun restartExam(questionCount: Int) { calls += "restart $questionCount" }
        override fun exit() { calls += "exit" }
        override fun setPieChartData(trueAnswersPercent: Float, falseAnswersPercent: Float) {
            // Formatting with three decimals in the ROOT locale keeps the expected strings
            // independent of the machine's decimal separator.
            calls += "chart %.3f %.3f".format(java.util.Locale.ROOT, trueAnswersPercent, falseAnswersPercent)
        }
        override fun setProgressBarVisibility(isVisible: Boolean) {}
    }

    /**
     * Each presenter is attached, given its counts, then asked to repeat, and the chart call is
     * expected before the restart one.
     */
    private fun result(questionCount: Int, trueAnswersCount: Int): List<String> {
        val presenter = ExamResultPresenter()
        val view = RecordingView()
        presenter.attachView(view)
        presenter.setInitialValues(questionCount, trueAnswersCount)
        presenter.onRepeatClick()
        return view.calls
    }

    @Test
    fun thePercentsOfRightAndWrongAnswers() {
        // With 40 of 50 right, 40 / 50 gives 80 percent right and 20 wrong.
        assertEquals(listOf("chart 80.000 20.000", "restart 50"), result(50, 40))
        assertEquals(listOf("chart 100.000 0.000", "restart 48"), result(48, 48))
        assertEquals(listOf("chart 0.000 100.000", "restart 24"), result(24, 0))
        assertEquals(listOf("chart 100.000 0.000", "restart 1"), result(1, 1))
    }
}
