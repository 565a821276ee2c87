/*
 * Forwards MenuView calls from a presenter to the menu screens through a command queue. Each call
 * is wrapped in a command and queued by beforeApply, then run on every attached view, and
 * afterApply removes it. If no view is attached, the early return keeps the command queued until
 * the next attach, and apply then repeats the call.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `MenuView$$State` : MvpViewState<MenuView>(), MenuView {

    override fun navigateToSubMenu(type: Int) {
        val command = NavigateToSubMenuCommand(type)
        mViewCommands.beforeApply(command)
        // Leaving before afterApply keeps the command queued; for example, navigateToSubMenu(2)
        // made while detached is delivered with 2 on attach.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.navigateToSubMenu(type)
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

    inner class NavigateToSubMenuCommand(val type: Int) :
        ViewCommand<MenuView>("navigateToSubMenu", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.navigateToSubMenu(type)
        }
    }

    inner class SetProgressBarVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<MenuView>("setProgressBarVisibility", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MenuView) {
            view.setProgressBarVisibility(isVisible)
        }
    }
}
