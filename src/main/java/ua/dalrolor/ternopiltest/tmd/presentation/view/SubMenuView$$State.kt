/*
 * Puts a command queue in front of every SubMenuView a presenter drives. Each interface call is
 * wrapped in a command object, handed to the shared queue in mViewCommands, and then forwarded to
 * each view in mViews; MvpViewState owns both collections. The strategy class named in each
 * command decides whether that command stays queued for views that attach later. The three
 * menu-showing commands use AddToEndSingleStrategy, so only the latest of each is kept.
 * Navigation, errors, progress and list refreshes use OneExecutionStateStrategy and are removed
 * once they have been delivered.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `SubMenuView$$State` : MvpViewState<SubMenuView>(), SubMenuView {
    override fun notifyFileItemsChanged() {
        val command =
            NotifyFileItemsChangedCommand()
        // beforeApply runs before the view check, so the command enters the queue even when no
        // view is attached; under OneExecutionStateStrategy this is what lets the next view that
        // attaches receive it.
        this.mViewCommands.beforeApply(command)
        // With no views attached, returning here skips afterApply, so the command stays in the
        // queue instead of being removed, and the null test covers mViews before any view has
        // attached.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        // Every attached view gets the same call, in the iteration order of mViews.
        for (view in this.mViews) {
            view.notifyFileItemsChanged()
        }
        // afterApply runs only after all views have the call; under OneExecutionStateStrategy it
        // takes the command back out of the queue, so a view that reattaches does not see it
        // again.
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
     * Both arguments are captured in the command, so a navigation queued while detached replays
     * later with the same file code and read mode.
     */
    override fun navigateToTest(fileCode: Int, isReadMode: Boolean) {
        val command =
            NavigateToTestCommand(fileCode, isReadMode)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.navigateToTest(fileCode, isReadMode)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, queuing this drops the earlier command of this kind and
     * appends the new one at the end; afterApply leaves it queued, so every view that attaches
     * later is shown this menu again.
     */
    override fun showReadSolveMenu() {
        val command =
            ShowReadSolveMenuCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showReadSolveMenu()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Same queue handling as showReadSolveMenu: only the most recent exam-menu command is kept,
     * and it is replayed on every attach.
     */
    override fun showExamMenu() {
        val command =
            ShowExamMenuCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showExamMenu()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Same queue handling as the other two menus, so a reattached view is shown the mistakes menu
     * again.
     */
    override fun showMistakesMenu() {
        val command =
            ShowMistakesMenuCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showMistakesMenu()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * questionCount travels inside the command, so a queued call reaches the view with the value
     * it had when it was made.
     */
    override fun navigateToExam(questionCount: Int) {
        val command =
            NavigateToExamCommand(questionCount)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.navigateToExam(questionCount)
        }
        this.mViewCommands.afterApply(command)
    }

    override fun navigateToMistakes(isReadMode: Boolean) {
        val command =
            NavigateToMistakesCommand(isReadMode)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.navigateToMistakes(isReadMode)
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

    /**
     * The string tag matches the interface method, and the strategy class repeats the one chosen
     * for that method in SubMenuView, so replay follows the same rules as a direct call.
     */
    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<SubMenuView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        /**
         * apply is the replay path: the queue calls it on a newly attached view and passes the
         * value captured when the call was made.
         */
        override fun apply(view: SubMenuView) {
            view.setProgressBarVisibility(isVisible)
        }
    }

    inner class NavigateToMistakesCommand(val isReadMode: Boolean) :
        ViewCommand<SubMenuView>("navigateToMistakes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubMenuView) {
            view.navigateToMistakes(isReadMode)
        }
    }

    inner class NavigateToExamCommand(val questionCount: Int) :
        ViewCommand<SubMenuView>("navigateToExam", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubMenuView) {
            view.navigateToExam(questionCount)
        }
    }

    /**
     * Keeps the AddToEndSingleStrategy that SubMenuView sets on showMistakesMenu, unlike the
     * one-execution commands in this class.
     */
    inner class ShowMistakesMenuCommand : ViewCommand<SubMenuView>("showMistakesMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubMenuView) {
            view.showMistakesMenu()
        }
    }

    inner class ShowExamMenuCommand : ViewCommand<SubMenuView>("showExamMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubMenuView) {
            view.showExamMenu()
        }
    }

    inner class ShowReadSolveMenuCommand : ViewCommand<SubMenuView>("showReadSolveMenu", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SubMenuView) {
            view.showReadSolveMenu()
        }
    }

    inner class NavigateToTestCommand(val fileCode: Int, val isReadMode: Boolean) :
        ViewCommand<SubMenuView>("navigateToTest", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubMenuView) {
            view.navigateToTest(fileCode, isReadMode)
        }
    }

    inner class ShowErrorSnackCommand(val errorMessageStringId: Int) :
        ViewCommand<SubMenuView>("showErrorSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubMenuView) {
            view.showErrorSnack(errorMessageStringId)
        }
    }

    /**
     * Carries no data, so a replay simply asks the view to refresh its file items from whatever
     * state it reads.
     */
    inner class NotifyFileItemsChangedCommand : ViewCommand<SubMenuView>("notifyFileItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SubMenuView) {
            view.notifyFileItemsChanged()
        }
    }
}
