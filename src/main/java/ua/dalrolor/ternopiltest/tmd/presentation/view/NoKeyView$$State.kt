/*
 * Forwards the three NoKeyView actions and a progress bar toggle to attached views, queuing each
 * call through mViewCommands. Every override follows one order: beforeApply registers the command,
 * attached views run the method directly, and afterApply removes it. When no view is attached the
 * method returns early, and the queued command is run later by its apply method. None of the
 * commands carry data except the visibility flag.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `NoKeyView$$State` : MvpViewState<NoKeyView>(), NoKeyView {

    inner class RequestCallCommand : ViewCommand<NoKeyView>("requestCall", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NoKeyView) {
            view.requestCall()
        }
    }

    override fun requestCall() {
        val command = RequestCallCommand()
        mViewCommands.beforeApply(command)

        // An empty or null view set ends the call here, so a request issued before the view
        // attaches still runs once when it does.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.requestCall()
        }

        mViewCommands.afterApply(command)
    }

    inner class CloseFragmentCommand : ViewCommand<NoKeyView>("closeFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NoKeyView) {
            view.closeFragment()
        }
    }

    override fun closeFragment() {
        val command = CloseFragmentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.closeFragment()
        }

        // Without afterApply the close command would stay queued and run again on the next
        // attaching view.
        mViewCommands.afterApply(command)
    }

    inner class CopyPhoneNumberCommand : ViewCommand<NoKeyView>("copyPhoneNumber", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NoKeyView) {
            view.copyPhoneNumber()
        }
    }

    override fun copyPhoneNumber() {
        val command = CopyPhoneNumberCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.copyPhoneNumber()
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressBarVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<NoKeyView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: NoKeyView) {
            view.setProgressBarVisibility(isVisible)
        }
    }

    /**
     * The isVisible flag is captured in the command, so a replay shows or hides the bar as first
     * asked.
     */
    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setProgressBarVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }
}
