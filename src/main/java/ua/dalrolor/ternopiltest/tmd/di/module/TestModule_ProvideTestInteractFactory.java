/*
 * Builds a TestInteract from a TestService and a UserManager, each drawn from its own provider, by
 * calling TestModule.provideTestInteract and rejecting a null result. get forwards to the static
 * provideInstance, which resolves both dependencies and forwards them to proxyProvideTestInteract.
 * create is a static equivalent of the constructor.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;
import ua.dalrolor.ternopiltest.tmd.interact.TestInteract;

public final class TestModule_ProvideTestInteractFactory implements Factory<TestInteract> {
    private final TestModule module;

    /**
     * Neither provider's result is cached here; every get fetches both again.
     */
    private final Provider<TestService> testServiceProvider;

    private final Provider<UserManager> userManagerProvider;

    public TestModule_ProvideTestInteractFactory(
            TestModule module,
            Provider<TestService> testServiceProvider,
            Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.testServiceProvider = testServiceProvider;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public TestInteract get() {
        return provideInstance(module, testServiceProvider, userManagerProvider);
    }

    public static TestInteract provideInstance(
            TestModule module,
            Provider<TestService> testServiceProvider,
            Provider<UserManager> userManagerProvider) {
        // Arguments are evaluated left to right, so the TestService is resolved before the
        // UserManager. A failure while getting the service stops the user manager from being
        // requested.
        return proxyProvideTestInteract(module, testServiceProvider.get(), userManagerProvider.get());
    }

    public static TestModule_ProvideTestInteractFactory create(
            TestModule module,
            Provider<TestService> testServiceProvider,
            Provider<UserManager> userManagerProvider) {
        return new TestModule_ProvideTestInteractFactory(
                module, testServiceProvider, userManagerProvider);
    }

    public static TestInteract proxyProvideTestInteract(
            TestModule instance, TestService testService, UserManager userManager) {
        // A null from provideTestInteract becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideTestInteract(testService, userManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
