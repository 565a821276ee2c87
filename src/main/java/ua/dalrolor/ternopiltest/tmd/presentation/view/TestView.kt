/*
 * Declares what a presenter can ask of the test screen: list updates by position, error text that
 * may be null, dialogs for a test number, and scrolling. The interface-level strategy makes every
 * call one-execution.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface TestView : BaseMvpView {
    fun notifyTestItemsChanged()
    fun notifyTestItemsInserted(position: Int)
    fun notifyTestItemChanged(position: Int)
    fun showErrorSnack(errorMessage: String?)
    fun showDialog(testNumber: Int)
    fun showDialogToRead(testNumber: Int)
    fun scrollToEnd()
}
