/*
 * Shows the login screen. It inflates fragment_login, forwards the "no key" tap and the typed key
 * to LoginPresenter, and carries out what the presenter asks back through LoginView. That means
 * showing errors as toasts and moving on through the host's MenuRouter. The presenter comes from a
 * login component built on the application component with a new LoginModule each time
 * providePresenter runs.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import android.os.Bundle
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import ua.dalrolor.ternopiltest.tmd.R
import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.module.LoginModule
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.LoginPresenter
import ua.dalrolor.ternopiltest.tmd.presentation.view.LoginView
import ua.dalrolor.ternopiltest.tmd.ui.navigation.MenuRouter

class LoginFragment : BaseFragment(), LoginView {

    @InjectPresenter
    lateinit var loginPresenter: LoginPresenter

    /**
     * Called through the presenter binder whenever a presenter has to be created, so each call
     * builds a fresh login component and presenter.
     */
    @ProvidePresenter
    fun providePresenter() =
        ApplicationLoader.applicationComponent.loginComponent(LoginModule())
            .loginPresenter()

    companion object {

        fun newInstance() =
            LoginFragment()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<AppCompatTextView>(R.id.text_view_login_no_key)
            .setOnClickListener { loginPresenter.onNoKeyClick() }

        view.findViewById<AppCompatButton>(R.id.button_login_enter)
            .setOnClickListener {
                // The key is read at tap time, so whatever text is in the field then is sent,
                // including an empty string.
                loginPresenter.onEnterButtonClicked(
                    view.findViewById<AppCompatEditText>(R.id.edit_text_login_enter_key)
                        .text.toString()
                )
            }
    }

    /**
     * Both error overloads end in a toast; this one first resolves the resource id to text with
     * getString.
     */
    override fun showErrorSnack(errorStringId: Int) {
        showToast(getString(errorStringId))
    }

    override fun showErrorSnack(errorString: String?) {
        showToast(errorString)
    }

    /**
     * The host's router must be a MenuRouter or the cast throws ClassCastException; a successful
     * login leads to the subject list.
     */
    override fun navigateToMenu() {
        (router as MenuRouter).navigateToSubjectList()
    }

    override fun navigateToNoKey() {
        (router as MenuRouter).navigateToNoKey()
    }
}
