package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import ua.dalrolor.ternopiltest.tmd.presentation.view.MenuView

@InjectViewState
class MenuPresenter : BaseMvpPresenter<MenuView>() {

    fun onReadTestClicked() {
        // Each menu action sends a fixed sub-menu index from 0 to 3 to the view.
        viewState.navigateToSubMenu(0)
    }

    fun onSolveClicked() {
        viewState.navigateToSubMenu(1)
    }

    fun onExamTestClicked() {
        viewState.navigateToSubMenu(2)
    }

    fun onMistakesCliecked() {
        viewState.navigateToSubMenu(3)
    }
}
