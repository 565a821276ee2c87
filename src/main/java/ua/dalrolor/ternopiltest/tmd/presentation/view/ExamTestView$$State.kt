/*
 * Routes ExamTestView calls from a presenter to the test screens, queuing each call as a command
 * so none is lost while no view is attached. Every method builds a command with its arguments and
 * passes it to beforeApply, which queues it under OneExecutionStateStrategy. It then calls each
 * attached view and finally calls afterApply, which dequeues it. With no view attached, the method
 * returns before afterApply, so the command waits in the queue and its apply method replays the
 * call on the next attach.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ExamTestView$$State` : MvpViewState<ExamTestView>(), ExamTestView {
    override fun notifyItemsChanged() {
        val command = NotifyItemsChangedCommand()
        mViewCommands.beforeApply(command)
        // Early exit keeps the command queued; for example, navigateToExamResult(20, 15) made
        // between detach and reattach reaches the new view with 20 and 15 when it attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.notifyItemsChanged()
        }
        // Dequeues only after all attached views were called, so this call is not replayed to
        // views that attach afterwards.
        mViewCommands.afterApply(command)
    }

    override fun notifyTestItemChanged(position: Int) {
        // The position is stored at call time, and a delayed replay uses that same index even if
        // the list changed meanwhile.
        val command = NotifyTestItemChangedCommand(position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.notifyTestItemChanged(position)
        }
        mViewCommands.afterApply(command)
    }

    override fun showErrorSnack(errorMessageResId: Int) {
        val command = ShowErrorSnackCommand(errorMessageResId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showErrorSnack(errorMessageResId)
        }
        mViewCommands.afterApply(command)
    }

    override fun setNextQuestionButtonVisibility(isVisible: Boolean) {
        val command = SetNextQuestionButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setNextQuestionButtonVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToExamResult(questionCount: Int, trueAnswerCount: Int) {
        val command = NavigateToExamResultCommand(questionCount, trueAnswerCount)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.navigateToExamResult(questionCount, trueAnswerCount)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null title is passed unchanged both to the live views and into the stored command.
     */
    override fun setToolbarTitleText(title: String?) {
        val command = SetToolbarTitleTextCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setToolbarTitleText(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProgressBarVisibility(isVisible: Boolean) {
        val command = SetProgressBarVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setProgressBarVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, yet each call queues its own instance, so two calls made while
     * detached give two notifications on attach.
     */
    inner class NotifyItemsChangedCommand :
        ViewCommand<ExamTestView>("notifyItemsChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamTestView) {
            view.notifyItemsChanged()
        }
    }

    /**
     * Holds the index of the single item to refresh, so a replay targets the same row as the live
     * call would have.
     */
    inner class NotifyTestItemChangedCommand(val position: Int) :
        ViewCommand<ExamTestView>("notifyTestItemChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamTestView) {
            view.notifyTestItemChanged(position)
        }
    }

    inner class ShowErrorSnackCommand(val errorMessageResId: Int) :
        ViewCommand<ExamTestView>("showErrorSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamTestView) {
            view.showErrorSnack(errorMessageResId)
        }
    }

    inner class SetNextQuestionButtonVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ExamTestView>("setNextQuestionButtonVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamTestView) {
            view.setNextQuestionButtonVisibility(isVisible)
        }
    }

    /**
     * Keeps both counts together so the result screen receives a matching pair on replay.
     */
    inner class NavigateToExamResultCommand(
        val questionCount: Int,
        val trueAnswerCount: Int
    ) :
        ViewCommand<ExamTestView>("navigateToExamResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamTestView) {
            view.navigateToExamResult(questionCount, trueAnswerCount)
        }
    }

    inner class SetToolbarTitleTextCommand(val title: String?) :
        ViewCommand<ExamTestView>("setToolbarTitleText", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamTestView) {
            view.setToolbarTitleText(title)
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ExamTestView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamTestView) {
            view.setProgressBarVisibility(isVisible)
        }
    }
}
