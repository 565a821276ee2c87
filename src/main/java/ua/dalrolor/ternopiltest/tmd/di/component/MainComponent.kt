/*
 * Subcomponent from ApplicationComponent.mainComponent; repeated mainPresenter calls on one
 * instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.MainModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MainPresenter

@ViewScope
@Subcomponent(modules = [MainModule::class])
interface MainComponent {
	fun mainPresenter(): MainPresenter
}
