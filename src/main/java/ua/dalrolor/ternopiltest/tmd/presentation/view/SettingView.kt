/*
 * Declares the settings screen calls for a switch, the font list and selection, text size and
 * error messages. Each uses OneExecutionStateStrategy, so a call runs once on attached views or
 * waits queued until a view attaches.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface SettingView : BaseMvpView {
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSwitchState(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorSnack(errorStringResId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSelectedFont(position: Int, style: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setFontSpinnerData(fontArray: List<String>?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setTextSize(textSize: Int)
}
