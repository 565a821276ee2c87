/*
 * Sits between a presenter and the result screens it drives: each ExamResultView call is wrapped
 * in a command object, handed to the command queue, then forwarded to every attached view.
 * OneExecutionStateStrategy adds a command to the queue in beforeApply and removes it in
 * afterApply. A call made while no view is attached therefore stays queued and is replayed once on
 * attach, and a call delivered live is not replayed later. The inner command classes hold the
 * call's arguments so a replay uses the values from call time.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ExamResultView$$State` : MvpViewState<ExamResultView>(), ExamResultView {

    override fun restartExam(questionCount: Int) {
        val command = RestartExamCommand(questionCount)
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply and leaves the command queued; for example,
        // setPieChartData(75f, 25f) made while no view is attached reaches the next view to attach
        // with 75 and 25.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.restartExam(questionCount)
        }
        // Dequeues the command only after every attached view got the call, so a later attach does
        // not repeat it.
        mViewCommands.afterApply(command)
    }

    override fun exit() {
        val command = ExitCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.exit()
        }
        mViewCommands.afterApply(command)
    }

    override fun setPieChartData(trueAnswersPercent: Float, falseAnswersPercent: Float) {
        val command = SetPieChartDataCommand(trueAnswersPercent, falseAnswersPercent)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setPieChartData(trueAnswersPercent, falseAnswersPercent)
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
     * Replays restartExam with the question count captured when the call was made.
     */
    inner class RestartExamCommand(val questionCount: Int) :
        ViewCommand<ExamResultView>("restartExam", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamResultView) {
            view.restartExam(questionCount)
        }
    }

    inner class ExitCommand : ViewCommand<ExamResultView>("exit", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamResultView) {
            view.exit()
        }
    }

    inner class SetPieChartDataCommand(val trueAnswersPercent: Float, val falseAnswersPercent: Float) :
        ViewCommand<ExamResultView>("setPieChartData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamResultView) {
            view.setPieChartData(trueAnswersPercent, falseAnswersPercent)
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<ExamResultView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ExamResultView) {
            view.setProgressBarVisibility(isVisible)
        }
    }
}
