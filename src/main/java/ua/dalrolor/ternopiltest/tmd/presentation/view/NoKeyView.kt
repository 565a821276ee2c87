/*
 * Declares three view actions, each with OneExecutionStateStrategy, so a request runs once on
 * attached views, or on the next view that attaches, and is then discarded.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface NoKeyView : BaseMvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestCall()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeFragment()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun copyPhoneNumber()
}
