/*
 * Contract for the test-taking screen: list refresh, either whole or one item, error snack by
 * string resource id, next-question button visibility, toolbar title and navigation to the result
 * screen with question and true-answer counts. Every method runs once per call.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ExamTestView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorSnack(errorMessageResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setNextQuestionButtonVisibility(isVisible: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToExamResult(questionCount: Int, trueAnswerCount: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyItemsChanged()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyTestItemChanged(position: Int)

    /**
     * The title parameter is nullable, so implementations must accept null.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setToolbarTitleText(title: String?)
}
