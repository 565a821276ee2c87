/*
 * Declares the search screen's error and list refresh calls, all with OneExecutionStateStrategy,
 * so each runs once on attached views or waits queued until one attaches.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface SearchView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorSnack(errorMessageResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyItemsChanged()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun notifyTestItemChanged(position: Int)

}
