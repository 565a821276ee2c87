/*
 * Subcomponent from ApplicationComponent.menuComponent; repeated menuPresenter calls on one
 * instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.MenuModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MenuPresenter

@ViewScope
@Subcomponent(modules = [MenuModule::class])
interface MenuComponent {
	fun menuPresenter(): MenuPresenter
}
