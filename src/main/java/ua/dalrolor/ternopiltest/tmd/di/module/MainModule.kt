/*
 * Builds the main-screen chain. The only dependency is UserManager from the parent graph, which
 * goes into MainInteract and then MainPresenter. Both are ViewScope, one per MainComponent.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.interact.MainInteract
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MainPresenter

@Module
class MainModule {
    @Provides
    @ViewScope
    fun provideMainInteract(userManager: UserManager) = MainInteract(userManager)

    @Provides
    @ViewScope
    fun provideMainPresenter(mainInteract: MainInteract) = MainPresenter(mainInteract)
}
