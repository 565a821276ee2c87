/*
 * Subcomponent from ApplicationComponent.noKeyComponent; repeated noKeyPresenter calls on one
 * instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.NoKeyModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.NoKeyPresenter

@ViewScope
@Subcomponent(modules = [NoKeyModule::class])
interface NoKeyComponent {
	fun noKeyPresenter(): NoKeyPresenter
}
