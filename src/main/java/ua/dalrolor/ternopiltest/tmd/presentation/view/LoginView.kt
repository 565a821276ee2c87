/*
 * Contract for the login screen: error snack by resource id or by nullable text, and navigation to
 * the menu or to the no-key screen, each delivered once per call.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface LoginView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorSnack(errorStringId: Int)

    /**
     * Overload taking text directly, nullable.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorSnack(errorString: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToMenu()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToNoKey()
}
