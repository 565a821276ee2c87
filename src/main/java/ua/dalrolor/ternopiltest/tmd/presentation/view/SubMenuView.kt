/*
 * Declares what a presenter can ask of the sub-menu screen. The interface-level annotation makes
 * each call one-execution unless a method overrides it. The three menu-showing methods do override
 * it with AddToEndSingleStrategy, which keeps the latest of each queued for views that attach
 * later.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface SubMenuView : BaseMvpView {
    fun notifyFileItemsChanged()
    fun showErrorSnack(errorMessageStringId: Int)
    fun navigateToTest(fileCode: Int, isReadMode: Boolean)
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showReadSolveMenu()
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showExamMenu()
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showMistakesMenu()
    fun navigateToExam(questionCount: Int)
    fun navigateToMistakes(isReadMode: Boolean)
}
