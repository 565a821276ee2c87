package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.server.TestService
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApi
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ApplicationScope

/**
 * Includes TestApiModule, so the component gets the network bindings without listing that module
 * itself.
 */
@Module(includes = [TestApiModule::class])
class TestServiceModule {
    /**
     * UserManager is resolved from the parent component's UserManagerModule, the same instance
     * the interceptor holds.
     */
    @Provides
    @ApplicationScope
    fun provideTestService(testApi: TestApi, userManager: UserManager) = TestService(testApi, userManager)
}
