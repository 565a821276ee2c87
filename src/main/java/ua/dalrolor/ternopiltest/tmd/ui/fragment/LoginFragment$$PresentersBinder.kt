/*
 * Connects LoginFragment to its LoginPresenter for the MVP library. It uses one field entry,
 * tagged "loginPresenter" and of LOCAL type, which asks the fragment's providePresenter for new
 * instances. Bind then writes the presenter handed back into loginPresenter, and that cast throws
 * ClassCastException for any other presenter class.
 */
package ua.dalrolor.ternopiltest.tmd.ui.fragment

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.LoginPresenter

class `LoginFragment$$PresentersBinder` : PresenterBinder<LoginFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<LoginFragment>> = arrayListOf<PresenterField<LoginFragment>>(loginPresenterBinder())

    inner class loginPresenterBinder : PresenterField<LoginFragment>("loginPresenter", PresenterType.LOCAL, null, LoginPresenter::class.java) {
        override fun bind(fragment: LoginFragment, presenter: MvpPresenter<*>): Unit { fragment.loginPresenter = presenter as LoginPresenter }

        override fun providePresenter(fragment: LoginFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
