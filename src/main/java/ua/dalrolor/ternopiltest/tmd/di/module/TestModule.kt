/*
 * Builds the test screen's objects once per ViewScope. TestInteract gets both the TestService and
 * the single UserManager, and TestPresenter wraps that interact.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.interact.TestInteract
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter

@Module
class TestModule {
    @Provides
    @ViewScope
    fun provideTestInteract(testService: TestService, userManager: UserManager) = TestInteract(testService, userManager)

    /**
     * The presenter reaches TestService and UserManager only through the interact.
     */
    @Provides
    @ViewScope
    fun provideTestPresenter(testInteract: TestInteract) = TestPresenter(testInteract)
}
