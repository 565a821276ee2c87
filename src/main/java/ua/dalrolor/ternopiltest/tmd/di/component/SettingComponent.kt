/*
 * Subcomponent from ApplicationComponent.settingComponent; repeated settingPresenter calls on one
 * instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.SettingModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SettingPresenter

@ViewScope
@Subcomponent(modules = [SettingModule::class])
interface SettingComponent {
	fun settingPresenter(): SettingPresenter
}
