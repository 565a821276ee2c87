/*
 * Queues and relays SearchView calls from the presenter to attached views. Each override builds a
 * command holding its arguments, passes it to mViewCommands.beforeApply and calls the same method
 * on every attached view. It finishes with afterApply, which under OneExecutionStateStrategy
 * removes the command. If no view is attached the method returns before afterApply, leaving the
 * command to be replayed once by apply when a view attaches.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {

    inner class NotifyItemsChangedCommand : ViewCommand<SearchView>("notifyItemsChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchView) {
            view.notifyItemsChanged()
        }
    }

    override fun notifyItemsChanged() {
        val command = NotifyItemsChangedCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.notifyItemsChanged()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the position so the replay refreshes the same row; for example,
     * notifyTestItemChanged(5) replays with 5.
     */
    inner class NotifyTestItemChangedCommand internal constructor(val position: Int) : ViewCommand<SearchView>("notifyTestItemChanged", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchView) {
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
     * The error is a string resource id, an Int, unlike the nullable text used by MistakesView;
     * the number is passed on unchanged.
     */
    inner class ShowErrorSnackCommand internal constructor(val errorMessageResId: Int) : ViewCommand<SearchView>("showErrorSnack", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchView) {
            view.showErrorSnack(errorMessageResId)
        }
    }

    override fun showErrorSnack(errorMessageResId: Int) {
        val command = ShowErrorSnackCommand(errorMessageResId)
        mViewCommands.beforeApply(command)

        // Skipping afterApply here keeps the command queued until a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showErrorSnack(errorMessageResId)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetProgressBarVisibilityCommand internal constructor(val isVisible: Boolean) : ViewCommand<SearchView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchView) {
            view.setProgressBarVisibility(isVisible)
        }
    }

    /**
     * Each call becomes its own command, so a show and a hide made before a view attaches both
     * replay, in call order.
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
