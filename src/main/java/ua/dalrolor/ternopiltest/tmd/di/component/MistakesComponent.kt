/*
 * Subcomponent from ApplicationComponent.mistakesComponent; repeated mistakesPresenter calls on
 * one instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.MistakesModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MistakesPresenter

@ViewScope
@Subcomponent(modules = [MistakesModule::class])
interface MistakesComponent {
	fun mistakesPresenter(): MistakesPresenter
}
