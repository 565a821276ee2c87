/*
 * Contract for the main screen: set a background gradient and an image by resource id, and
 * navigate to the subject list or to login, each delivered once per call.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface MainView : BaseMvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setBackgroundGradient(backgroundResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setImage(imageResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToSubjectList()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun navigateToLogin()
}
