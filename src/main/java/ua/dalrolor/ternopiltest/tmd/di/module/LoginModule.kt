/*
 * Builds the login chain. TestService and UserManager from the parent graph go into LoginInteract,
 * which goes into LoginPresenter. Both are ViewScope, so each LoginComponent has exactly one of
 * each.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.interact.LoginInteract
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.LoginPresenter

@Module
class LoginModule {
    @Provides
    @ViewScope
    fun provideInteract(testService: TestService, userManager: UserManager) = LoginInteract(testService, userManager)

    @Provides
    @ViewScope
    fun providePresenter(loginInteract: LoginInteract) = LoginPresenter(loginInteract)
}
