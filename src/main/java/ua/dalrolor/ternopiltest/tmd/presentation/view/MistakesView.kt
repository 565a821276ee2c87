/*
 * Declares the mistakes list refresh and error calls, each with OneExecutionStateStrategy, so a
 * call runs once on attached views or waits queued until one attaches.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface MistakesView : BaseMvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyTestItemsChanged()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyTestItemChanged(position: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorSnack(errorMessage: String?)
}
