/*
 * Subcomponent from ApplicationComponent.loginComponent; repeated loginPresenter calls on one
 * instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.LoginModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.LoginPresenter

@ViewScope
@Subcomponent(modules = [LoginModule::class])
interface LoginComponent {
	fun loginPresenter(): LoginPresenter
}
