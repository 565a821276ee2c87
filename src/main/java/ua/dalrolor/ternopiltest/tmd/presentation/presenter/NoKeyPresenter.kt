/*
 * Sends the call, phone-number and OK clicks straight to matching view commands, keeping no state
 * of its own.
 */
package ua.dalrolor.ternopiltest.tmd.presentation.presenter

import com.arellomobile.mvp.InjectViewState
import ua.dalrolor.ternopiltest.tmd.presentation.view.NoKeyView

@InjectViewState
class NoKeyPresenter : BaseMvpPresenter<NoKeyView>() {

    fun onCallClick() {
        viewState.requestCall()
    }

    fun onPhoneNumberClick() {
        viewState.copyPhoneNumber()
    }

    fun onOkButtonClick() {
        viewState.closeFragment()
    }
}
