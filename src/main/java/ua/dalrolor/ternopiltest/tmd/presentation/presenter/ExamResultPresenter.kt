/*
 * Turns exam totals into correct and wrong percentages for a pie chart, then passes repeat and
 * finish clicks on to the view.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import ua.dalrolor.ternopiltest.tmd.presentation.view.ExamResultView

@InjectViewState
class ExamResultPresenter : BaseMvpPresenter<ExamResultView>() {

    /**
     * This is kept only so that onRepeatClick can restart the exam with the same number of
     * questions.
     */
    private var questionCount: Int = 0

    fun setInitialValues(questionCount: Int, trueAnswersCount: Int) {
        this.questionCount = questionCount
        // Dividing by questionCount/100 gives a percentage: with 48 questions and 36 correct, 36 /
        // 0.48 = 75 and 12 / 0.48 = 25.
        val trueAnswersPercent: Float = (trueAnswersCount / (questionCount / 100f))
        val wrongAnswersPercent = (questionCount - trueAnswersCount) / (questionCount / 100f)

        viewState.setPieChartData(trueAnswersPercent, wrongAnswersPercent)
    }

    fun onRepeatClick() {
        viewState.restartExam(questionCount)
    }

    fun onFinishClick() {
        viewState.exit()
    }
}
