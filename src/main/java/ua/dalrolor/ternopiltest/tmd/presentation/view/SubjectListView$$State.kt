/*
 * Relays each SubjectListView call from a presenter through the command queue of MvpViewState to
 * every attached view, using the same steps as the other view states: beforeApply, forward, then
 * afterApply. Every command here uses OneExecutionStateStrategy. A call made while no view is
 * attached therefore waits in the queue and is replayed once, and a call that has been delivered
 * is removed rather than kept.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SubjectListView$$State` : MvpViewState<SubjectListView>(), SubjectListView {
    override fun notifyItemsChanged() {
        val command =
            NotifyItemsChangedCommand()
        this.mViewCommands.beforeApply(command)
        // Returning before afterApply keeps the command queued, so a subject list that attaches
        // later still gets this refresh.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.notifyItemsChanged()
        }
        // Reached only after delivery; the one-execution strategy removes the command here, so a
        // later attach does not repeat it.
        this.mViewCommands.afterApply(command)
    }

    override fun showErrorSnack(errorMessageStringId: Int) {
        val command =
            ShowErrorSnackCommand(errorMessageStringId)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showErrorSnack(errorMessageStringId)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * subjectCode is captured in the command, so a navigation requested while detached opens the
     * menu for the same subject once a view attaches.
     */
    override fun navigateToMenu(subjectCode: Int) {
        val command =
            NavigateToMenuCommand(subjectCode)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.navigateToMenu(subjectCode)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, and two calls made while detached queue two commands, so both replay.
     */
    override fun navigateToSearch() {
        val command =
            NavigateToSearchCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.navigateToSearch()
        }
        this.mViewCommands.afterApply(command)
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command =
            SetProgressBarVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.setProgressBarVisibility(isVisible)
        }
        this.mViewCommands.afterApply(command)
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SubjectListView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubjectListView) {
            view.setProgressBarVisibility(isVisible)
        }
    }

    /**
     * The tag string matches the interface method that apply replays.
     */
    inner class NavigateToSearchCommand :
        ViewCommand<SubjectListView>("navigateToSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubjectListView) {
            view.navigateToSearch()
        }
    }

    inner class NavigateToMenuCommand(val subjectCode: Int) :
        ViewCommand<SubjectListView>("navigateToMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubjectListView) {
            view.navigateToMenu(subjectCode)
        }
    }

    inner class ShowErrorSnackCommand(val errorMessageStringId: Int) :
        ViewCommand<SubjectListView>("showErrorSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubjectListView) {
            view.showErrorSnack(errorMessageStringId)
        }
    }

    inner class NotifyItemsChangedCommand :
        ViewCommand<SubjectListView>("notifyItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubjectListView) {
            view.notifyItemsChanged()
        }
    }
}
