/*
 * Subcomponent from ApplicationComponent.examTestComponent; repeated examTestPresenter calls on
 * one instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.ExamTestModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamTestPresenter

@ViewScope
@Subcomponent(modules = [ExamTestModule::class])
interface ExamTestComponent {
	fun examTestPresenter(): ExamTestPresenter
}
