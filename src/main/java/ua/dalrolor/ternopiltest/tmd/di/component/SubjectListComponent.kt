/*
 * Subcomponent from ApplicationComponent.subjectListComponent; repeated subjectListPresenter calls
 * on one instance return the same ViewScope presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Subcomponent

import ua.dalrolor.ternopiltest.tmd.di.module.SubjectListModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubjectListPresenter

@ViewScope
@Subcomponent(modules = [SubjectListModule::class])
interface SubjectListComponent {
	fun subjectListPresenter(): SubjectListPresenter
}
