/*
 * Contract for the exam result screen: restart with a question count, exit, and show true and
 * false answer percentages in a pie chart, each delivered once per call.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ExamResultView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun restartExam(questionCount: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun exit()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPieChartData(trueAnswersPercent: Float, falseAnswersPercent: Float)
}
