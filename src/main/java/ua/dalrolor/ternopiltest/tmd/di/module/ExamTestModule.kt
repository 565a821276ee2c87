/*
 * Builds the exam-test chain. TestService and UserManager come from the application graph and feed
 * an ExamTestInteract, which feeds the ExamTestPresenter. Both are ViewScope, so each
 * ExamTestComponent has one of each.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.interact.ExamTestInteract
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamTestPresenter

@Module
class ExamTestModule{
    @Provides
    @ViewScope
    fun provideInteract(testService: TestService, userManager: UserManager) = ExamTestInteract(testService, userManager)

    @Provides
    @ViewScope
    fun providePresenter(examTestInteract: ExamTestInteract) = ExamTestPresenter(examTestInteract)
}
