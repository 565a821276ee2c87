/*
 * Forwards LoginView calls from a presenter to the login screens through a command queue. Each
 * method wraps its arguments in a command and passes it to beforeApply, which queues it under
 * OneExecutionStateStrategy. It then calls each attached view and passes the command to
 * afterApply, which removes it. If no view is attached, the method returns before afterApply, so
 * the command stays queued and its apply method delivers it on the next attach.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `LoginView$$State` : MvpViewState<LoginView>(), LoginView {
    override fun showErrorSnack(errorStringId: Int) {
        val command = ShowErrorSnackCommand(errorStringId)
        mViewCommands.beforeApply(command)
        // Skipping afterApply here is what keeps an error raised while no view is attached, so it
        // is still shown once a view attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showErrorSnack(errorStringId)
        }
        // Dequeued only after delivery, so a later attach does not show the same error again.
        mViewCommands.afterApply(command)
    }

    override fun showErrorSnack(errorString: String?) {
        // The String? overload needs its own command class, so ShowErrorSnack1Command and
        // ShowErrorSnackCommand stay distinct.
        val command = ShowErrorSnack1Command(errorString)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showErrorSnack(errorString)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToMenu() {
        val command = NavigateToMenuCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.navigateToMenu()
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToNoKey() {
        val command = NavigateToNoKeyCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.navigateToNoKey()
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

    inner class ShowErrorSnackCommand(val errorStringId: Int) :
        ViewCommand<LoginView>("showErrorSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showErrorSnack(errorStringId)
        }
    }

    /**
     * Uses the same "showErrorSnack" tag as the Int overload; the two are told apart by class and
     * stored argument, and the message may be null.
     */
    inner class ShowErrorSnack1Command(val errorString: String?) :
        ViewCommand<LoginView>("showErrorSnack", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.showErrorSnack(errorString)
        }
    }

    inner class NavigateToMenuCommand : ViewCommand<LoginView>("navigateToMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.navigateToMenu()
        }
    }

    inner class NavigateToNoKeyCommand : ViewCommand<LoginView>("navigateToNoKey", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.navigateToNoKey()
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<LoginView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.setProgressBarVisibility(isVisible)
        }
    }
}
