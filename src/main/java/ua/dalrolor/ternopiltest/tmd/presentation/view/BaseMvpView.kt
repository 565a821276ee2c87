/*
 * Root contract for the screen views below: each view interface shown here extends it and inherits
 * a one-shot progress-bar toggle.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseMvpView : MvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setProgressBarVisibility(isVisible: Boolean)
}
