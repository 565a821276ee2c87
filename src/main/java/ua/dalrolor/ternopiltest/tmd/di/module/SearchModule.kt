/*
 * Builds the search chain. TestService and UserManager from the parent graph feed SearchInteract,
 * which feeds SearchPresenter. Both are ViewScope, so repeated requests within one SearchComponent
 * reuse the same interact and presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.interact.SearchInteract
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SearchPresenter

@Module
class SearchModule{
    @Provides
    @ViewScope
    fun provideInteract(testService: TestService,
                        userManager: UserManager) = SearchInteract(testService, userManager)

    @Provides
    @ViewScope
    fun providePresenter(searchInteract: SearchInteract) = SearchPresenter(searchInteract)
}
