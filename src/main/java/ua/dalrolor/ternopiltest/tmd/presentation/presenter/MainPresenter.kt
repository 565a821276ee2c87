/*
 * Picks the first screen when a main view first attaches. It sets the main background and image,
 * then routes to the subject list or to login, depending on whether the stored user is authorized.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.interact.MainInteract
import ua.dalrolor.ternopiltest.tmd.presentation.view.MainView

@InjectViewState
class MainPresenter(private val mainInteract: MainInteract) : BaseMvpPresenter<MainView>() {

    /**
     * This runs once per presenter rather than on every attach, so a recreated view is not routed
     * again.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBackgroundGradient(R.drawable.background_main)
        viewState.setImage(R.drawable.image_main)
        // Only an authorized user gets past the login screen.
        if (mainInteract.isUserAuthorized()) {
            viewState.navigateToSubjectList()
        } else {
            viewState.navigateToLogin()
        }
    }
}
