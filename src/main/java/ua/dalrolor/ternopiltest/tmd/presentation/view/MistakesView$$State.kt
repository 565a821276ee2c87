/*
 * Relays presenter calls to every attached MistakesView while keeping a queue of pending calls for
 * views that are not attached yet. Each override wraps its arguments in a command and registers it
 * with mViewCommands through beforeApply. It then calls the same method on every attached view and
 * finishes with afterApply. Under OneExecutionStateStrategy a command stays queued between those
 * two steps, so a call made with no view attached is later replayed once through the command's
 * apply.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `MistakesView$$State` : MvpViewState<MistakesView>(), MistakesView {

    inner class NotifyTestItemsChangedCommand : ViewCommand<MistakesView>("notifyTestItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MistakesView) {
            view.notifyTestItemsChanged()
        }
    }

    override fun notifyTestItemsChanged() {
        val command = NotifyTestItemsChangedCommand()
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.notifyTestItemsChanged()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the position so a replay targets the same entry; notifyTestItemChanged(3) replays as
     * view.notifyTestItemChanged(3).
     */
    inner class NotifyTestItemChangedCommand internal constructor(val position: Int) : ViewCommand<MistakesView>("notifyTestItemChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MistakesView) {
            view.notifyTestItemChanged(position)
        }
    }

    override fun notifyTestItemChanged(position: Int) {
        val command = NotifyTestItemChangedCommand(position)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.notifyTestItemChanged(position)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The nullable message is kept as given, so a null reaches the view unchanged.
     */
    inner class ShowErrorSnackCommand internal constructor(val errorMessage: String?) : ViewCommand<MistakesView>("showErrorSnack", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MistakesView) {
            view.showErrorSnack(errorMessage)
        }
    }

    override fun showErrorSnack(errorMessage: String?) {
        val command = ShowErrorSnackCommand(errorMessage)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorSnack(errorMessage)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressBarVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<MistakesView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: MistakesView) {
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

        // Once every attached view has run the call, afterApply drops the command so it is not
        // replayed.
        mViewCommands.afterApply(command)
    }
}
