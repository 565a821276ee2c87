/*
 * Relays SettingView calls from the presenter to attached views and queues each one in
 * mViewCommands, so a view that attaches later still receives it. Every override creates a command
 * holding its arguments, calls beforeApply and runs the method on all attached views. It then
 * calls afterApply so the one-execution strategy discards the command. When no view is attached
 * the method returns before afterApply, and the queued command later runs its apply against the
 * new view.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SettingView$$State` : MvpViewState<SettingView>(), SettingView {
    inner class SetSwitchStateCommand internal constructor(val isChecked: Boolean) : ViewCommand<SettingView>("setSwitchState", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingView) {
            view.setSwitchState(isChecked)
        }
    }

    /**
     * A switch state set with no view attached is kept and applied once when the view appears;
     * setSwitchState(true) replays as view.setSwitchState(true).
     */
    override fun setSwitchState(isChecked: Boolean) {
        val command = SetSwitchStateCommand(isChecked)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSwitchState(isChecked)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowErrorSnackCommand internal constructor(val errorStringResId: Int) : ViewCommand<SettingView>("showErrorSnack", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingView) {
            view.showErrorSnack(errorStringResId)
        }
    }

    override fun showErrorSnack(errorStringResId: Int) {
        val command = ShowErrorSnackCommand(errorStringResId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorSnack(errorStringResId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keeps position and style together, so setSelectedFont(2, 1) replays as
     * view.setSelectedFont(2, 1) rather than as two separate updates.
     */
    inner class SetSelectedFontCommand internal constructor(val position: Int, val style: Int) : ViewCommand<SettingView>("setSelectedFont", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingView) {
            view.setSelectedFont(position, style)
        }
    }

    override fun setSelectedFont(position: Int, style: Int) {
        val command = SetSelectedFontCommand(position, style)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSelectedFont(position, style)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The list may be null and is handed to the view as given.
     */
    inner class SetFontSpinnerDataCommand internal constructor(val fontArray: List<String>?) : ViewCommand<SettingView>("setFontSpinnerData", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingView) {
            view.setFontSpinnerData(fontArray)
        }
    }

    /**
     * Queued commands replay in the order they were issued, so filling the spinner before choosing
     * a font keeps that order even when both calls happen before a view attaches.
     */
    override fun setFontSpinnerData(fontArray: List<String>?) {
        val command = SetFontSpinnerDataCommand(fontArray)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setFontSpinnerData(fontArray)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTextSizeCommand internal constructor(val textSize: Int) : ViewCommand<SettingView>("setTextSize", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingView) {
            view.setTextSize(textSize)
        }
    }

    /**
     * The size value is passed through without range checks; any limits are left to the view.
     */
    override fun setTextSize(textSize: Int) {
        val command = SetTextSizeCommand(textSize)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTextSize(textSize)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressBarVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<SettingView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SettingView) {
            view.setProgressBarVisibility(isVisible)
        }
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setProgressBarVisibility(isVisible)
        }

        // Leaving out afterApply would keep the command queued and apply it again on the next
        // view.
        mViewCommands.afterApply(command)
    }
}
