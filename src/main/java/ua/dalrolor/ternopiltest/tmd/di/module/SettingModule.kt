/*
 * Builds the settings chain, the only view module that also takes the shared OfflineManager.
 * Dagger matches provider parameters by type, so their order is free. The order of arguments
 * passed to the SettingInteract constructor, however, must match that constructor.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.db.OfflineManager
import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.interact.SettingInteract
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SettingPresenter

@Module
class SettingModule {
    @Provides
    @ViewScope
    fun provideInteract(userManager: UserManager, offlineManager: OfflineManager,
                        testService: TestService) = SettingInteract(userManager, offlineManager, testService)

    @Provides
    @ViewScope
    fun providePresenter(settingInteract: SettingInteract) = SettingPresenter(settingInteract)
}
