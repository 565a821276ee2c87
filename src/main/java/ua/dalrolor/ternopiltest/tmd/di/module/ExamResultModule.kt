/*
 * Provides an ExamResultPresenter with no dependencies, created once per ExamResultComponent under
 * ViewScope.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter

@Module
class ExamResultModule {
	@Provides
	@ViewScope
	fun providePresenter() = ExamResultPresenter()
}
