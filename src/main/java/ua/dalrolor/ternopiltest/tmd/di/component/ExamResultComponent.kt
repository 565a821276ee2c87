/*
 * Dagger subcomponent, made by ApplicationComponent.examResultComponent, that yields an
 * ExamResultPresenter; ViewScope gives one presenter per subcomponent instance.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.ExamResultModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter

@ViewScope
@Subcomponent(modules = [ExamResultModule::class])
interface ExamResultComponent {
	fun examResultPresenter(): ExamResultPresenter
}
