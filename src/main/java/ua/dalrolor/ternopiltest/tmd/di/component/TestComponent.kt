/*
 * Subcomponent from ApplicationComponent.testComponent; repeated testPresenter calls on one
 * instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.TestModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter

@ViewScope
@Subcomponent(modules = [TestModule::class])
interface TestComponent {
	fun testPresenter(): TestPresenter
}
