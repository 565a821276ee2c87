/*
 * Subcomponent from ApplicationComponent.subMenuComponent; repeated subMenuPresenter calls on one
 * instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.SubMenuModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubMenuPresenter

@ViewScope
@Subcomponent(modules = [SubMenuModule::class])
interface SubMenuComponent {
	fun subMenuPresenter(): SubMenuPresenter
}
