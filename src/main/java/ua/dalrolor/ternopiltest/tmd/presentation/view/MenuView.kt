/*
 * Contract for the menu screen: navigate to a sub-menu chosen by an integer type, delivered once
 * per call.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface MenuView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToSubMenu(type: Int)
}
