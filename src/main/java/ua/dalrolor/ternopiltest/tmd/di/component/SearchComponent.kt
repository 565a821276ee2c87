/*
 * Subcomponent from ApplicationComponent.searchComponent; repeated searchPresenter calls on one
 * instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.SearchModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SearchPresenter

@ViewScope
@Subcomponent(modules = [SearchModule::class])
interface SearchComponent {
	fun searchPresenter(): SearchPresenter
}
