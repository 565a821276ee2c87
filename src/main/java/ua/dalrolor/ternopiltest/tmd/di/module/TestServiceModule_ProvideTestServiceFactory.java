/*
 * Creates a TestService from a TestApi and a UserManager, each pulled from its provider, by
 * calling TestServiceModule.provideTestService and checking the result for null. get passes its
 * fields to the static provideInstance. That method resolves both dependencies and hands them to
 * proxyProvideTestService.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApi;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;

public final class TestServiceModule_ProvideTestServiceFactory implements Factory<TestService> {
    private final TestServiceModule module;

    /**
     * Both providers are read on each get; this factory holds no built service.
     */
    private final Provider<TestApi> testApiProvider;

    private final Provider<UserManager> userManagerProvider;

    public TestServiceModule_ProvideTestServiceFactory(
            TestServiceModule module,
            Provider<TestApi> testApiProvider,
            Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.testApiProvider = testApiProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public TestService get() {
        return provideInstance(module, testApiProvider, userManagerProvider);
    }

    public static TestService provideInstance(
            TestServiceModule module,
            Provider<TestApi> testApiProvider,
            Provider<UserManager> userManagerProvider) {
        // The TestApi is obtained before the UserManager because arguments are evaluated left to
        // right. If fetching the API throws, the UserManager provider is not touched.
        return proxyProvideTestService(
                module, testApiProvider.get(), userManagerProvider.get());
    }

    public static TestServiceModule_ProvideTestServiceFactory create(
            TestServiceModule module,
            Provider<TestApi> testApiProvider,
            Provider<UserManager> userManagerProvider) {
        return new TestServiceModule_ProvideTestServiceFactory(
                module, testApiProvider, userManagerProvider);
    }

    public static TestService proxyProvideTestService(
            TestServiceModule instance, TestApi testApi, UserManager userManager) {
        // A null from provideTestService triggers a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(
                instance.provideTestService(testApi, userManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
