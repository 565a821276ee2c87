/*
 * Forwards MainView calls from a presenter to the main screens. Each call becomes a command queued
 * by beforeApply under OneExecutionStateStrategy, then runs on every attached view, and afterApply
 * removes it. When no view is attached, the method returns early and the command stays queued. Its
 * apply method then repeats the call with the stored argument on the next attach, so navigation
 * and background or image changes made while detached are not lost.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `MainView$$State` : MvpViewState<MainView>(), MainView {

    override fun navigateToLogin() {
        val command = NavigateToLoginCommand()
        mViewCommands.beforeApply(command)
        // Return before afterApply leaves the command queued for replay; for example, setImage
        // with some resource id made while detached is applied once when a view attaches.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.navigateToLogin()
        }
        // Removal after delivery means this call runs once and is not repeated on later attaches.
        mViewCommands.afterApply(command)
    }

    override fun setBackgroundGradient(backgroundResId: Int) {
        // The resource id is captured at call time, and the replay uses it unchanged.
        val command = SetBackgroundGradientCommand(backgroundResId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setBackgroundGradient(backgroundResId)
        }
        mViewCommands.afterApply(command)
    }

    override fun setImage(imageResId: Int) {
        val command = SetImageCommand(imageResId)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setImage(imageResId)
        }
        mViewCommands.afterApply(command)
    }

    override fun navigateToSubjectList() {
        val command = NavigateToSubjectListCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.navigateToSubjectList()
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
     * Stateless command; replay simply repeats navigateToLogin on the attaching view.
     */
    inner class NavigateToLoginCommand : ViewCommand<MainView>("navigateToLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.navigateToLogin()
        }
    }

    inner class SetBackgroundGradientCommand(val backgroundResId: Int) :
        ViewCommand<MainView>("setBackgroundGradient", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.setBackgroundGradient(backgroundResId)
        }
    }

    inner class SetImageCommand(val imageResId: Int) :
        ViewCommand<MainView>("setImage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.setImage(imageResId)
        }
    }

    inner class NavigateToSubjectListCommand :
        ViewCommand<MainView>("navigateToSubjectList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.navigateToSubjectList()
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MainView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.setProgressBarVisibility(isVisible)
        }
    }
}
