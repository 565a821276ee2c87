/*
 * Forwards TestView calls from a presenter to every attached test screen through the command queue
 * of MvpViewState. Each call becomes a command that captures its arguments and goes through
 * beforeApply; if a view is attached, the call is delivered and the command goes through
 * afterApply. All commands use OneExecutionStateStrategy. Calls made while detached therefore
 * queue up in call order and replay once on the next attach, while delivered calls leave the
 * queue. The list updates, dialogs, scrolling and progress changes all take this path.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `TestView$$State` : MvpViewState<TestView>(), TestView {
    override fun notifyTestItemsChanged() {
        val command =
            NotifyTestItemsChangedCommand()
        // Queued before the view check so a refresh requested while detached still reaches the
        // next view.
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.notifyTestItemsChanged()
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * position is captured when the call is made; if several inserts wait in the queue, they
     * replay in call order with the positions they had then.
     */
    override fun notifyTestItemsInserted(position: Int) {
        val command =
            NotifyTestItemsInsertedCommand(position)
        this.mViewCommands.beforeApply(command)
        // With no views, afterApply is skipped and the command remains queued for the next attach.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.notifyTestItemsInserted(position)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Same capture rule as inserts: the queued position is not adjusted for later changes to the
     * list.
     */
    override fun notifyTestItemChanged(position: Int) {
        val command =
            NotifyTestItemChangedCommand(position)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.notifyTestItemChanged(position)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * errorMessage is nullable and is passed through unchanged, so a null reaches the view as
     * null.
     */
    override fun showErrorSnack(errorMessage: String?) {
        val command =
            ShowErrorSnackCommand(errorMessage)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showErrorSnack(errorMessage)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * testNumber is stored in the command, so a dialog requested while detached opens for the same
     * test on reattach.
     */
    override fun showDialog(testNumber: Int) {
        val command =
            ShowDialogCommand(testNumber)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showDialog(testNumber)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Works like showDialog but calls showDialogToRead, with a separate command class and tag, so
     * the two calls are never confused on replay.
     */
    override fun showDialogToRead(testNumber: Int) {
        val command =
            ShowDialogToReadCommand(testNumber)
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.showDialogToRead(testNumber)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * No arguments: scrollToEnd replays as-is, after any list commands queued before it.
     */
    override fun scrollToEnd() {
        val command =
            ScrollToEndCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }
        for (view in this.mViews) {
            view.scrollToEnd()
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
     * The tag string matches the interface method; apply repeats the call with the stored flag.
     */
    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<TestView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TestView) {
            view.setProgressBarVisibility(isVisible)
        }
    }

    inner class ScrollToEndCommand :
        ViewCommand<TestView>("scrollToEnd", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TestView) {
            view.scrollToEnd()
        }
    }

    inner class ShowDialogToReadCommand(val testNumber: Int) :
        ViewCommand<TestView>("showDialogToRead", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TestView) {
            view.showDialogToRead(testNumber)
        }
    }

    inner class ShowDialogCommand(val testNumber: Int) :
        ViewCommand<TestView>("showDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TestView) {
            view.showDialog(testNumber)
        }
    }

    /**
     * The field keeps the nullable type from the interface, so apply passes a null message through
     * unchanged.
     */
    inner class ShowErrorSnackCommand(val errorMessage: String?) :
        ViewCommand<TestView>("showErrorSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TestView) {
            view.showErrorSnack(errorMessage)
        }
    }

    inner class NotifyTestItemChangedCommand(val position: Int) :
        ViewCommand<TestView>("notifyTestItemChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TestView) {
            view.notifyTestItemChanged(position)
        }
    }

    inner class NotifyTestItemsInsertedCommand(val position: Int) :
        ViewCommand<TestView>("notifyTestItemsInserted", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TestView) {
            view.notifyTestItemsInserted(position)
        }
    }

    inner class NotifyTestItemsChangedCommand :
        ViewCommand<TestView>("notifyTestItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TestView) {
            view.notifyTestItemsChanged()
        }
    }
}
