/*
 * Builds the sub-menu screen's objects once per ViewScope: a SubMenuInteract over the shared
 * TestService, then a SubMenuPresenter over that interact.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.interact.SubMenuInteract
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubMenuPresenter

@Module
class SubMenuModule {
    /**
     * TestService is resolved from the parent component's TestServiceModule.
     */
    @Provides
    @ViewScope
    fun provideSubMenuInteract(testService: TestService) = SubMenuInteract(testService)

    /**
     * Takes the SubMenuInteract from this same scope, so the presenter and the scope share one
     * instance.
     */
    @Provides
    @ViewScope
    fun provideSubMenuPresenter(subMenuInteract: SubMenuInteract) = SubMenuPresenter(subMenuInteract)
}
