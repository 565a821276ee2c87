/*
 * Drives the login screen. It checks the entered key, starts the login request, and sends the view
 * either to the menu or to an error snackbar, with the progress bar shown while the request runs.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.interact.LoginInteract
import ua.dalrolor.ternopiltest.tmd.presentation.view.LoginView

@InjectViewState
class LoginPresenter(private val loginInteract: LoginInteract) : BaseMvpPresenter<LoginView>() {

    /**
     * Only navigates; no request is made.
     */
    fun onNoKeyClick() {
        viewState.navigateToNoKey()
    }

    fun onEnterButtonClicked(key: String) {
        // An empty key is reported without sending a request.
        if (key.isEmpty()) {
            viewState.showErrorSnack(R.string.login_empty_key)
            return
        }
        // login already runs on io and delivers on the main thread.
        val disposable = loginInteract.login(key)
                .doOnSubscribe { viewState.setProgressBarVisibility(true) }
                .subscribe({
                    // Progress is hidden on both the success path and the error path before
                    // navigating or reporting.
                    viewState.setProgressBarVisibility(false)
                    viewState.navigateToMenu()
                }, {
                    viewState.setProgressBarVisibility(false)
                    viewState.showErrorSnack(it.localizedMessage)
                })

        // Each click adds one more disposable to the presenter's disposables collection.
        disposables.add(disposable)
    }
}
