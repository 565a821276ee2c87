/*
 * Builds the subject list screen's objects once per ViewScope: a SubjectListInteract over the
 * shared TestService, then a SubjectListPresenter over that interact.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.interact.SubjectListInteract
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubjectListPresenter

@Module
class SubjectListModule {
    /**
     * TestService is resolved from the parent component's TestServiceModule.
     */
    @Provides
    @ViewScope
    fun provideInteract(testService: TestService) = SubjectListInteract(testService)

    /**
     * Receives the scoped interact built above, so each subject list subcomponent has one of each.
     */
    @Provides
    @ViewScope
    fun providePresenter(subjectListInteract: SubjectListInteract) = SubjectListPresenter(subjectListInteract)
}
