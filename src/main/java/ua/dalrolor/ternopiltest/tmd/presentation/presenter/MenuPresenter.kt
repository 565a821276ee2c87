/*
 * The main menu presenter. Each click handler tells the view to open a sub-menu, passing the
 * matching SubMenuType constant, and it keeps no state of its own.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import ua.dalrolor.ternopiltest.tmd.presentation.view.MenuView
import ua.dalrolor.ternopiltest.tmd.ui.item.SubMenuType

@InjectViewState
class MenuPresenter : BaseMvpPresenter<MenuView>() {

    fun onReadTestClicked() {
        // Each menu action sends a fixed sub-menu type to the view.
        viewState.navigateToSubMenu(SubMenuType.READ)
    }

    fun onSolveClicked() {
        viewState.navigateToSubMenu(SubMenuType.SOLVE)
    }

    fun onExamTestClicked() {
        viewState.navigateToSubMenu(SubMenuType.EXAM)
    }

    fun onMistakesClicked() {
        viewState.navigateToSubMenu(SubMenuType.MISTAKES)
    }
}
