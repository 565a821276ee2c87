/*
 * Produces a TestApiInterceptor by taking a UserManager from its provider and passing it to
 * TestApiModule.provideTestApiInterceptor, refusing a null result. The path runs from get to
 * provideInstance to proxyProvideTestApiInterceptor. The static methods therefore give the same
 * outcome without a factory instance.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestApiInterceptor;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;

public final class TestApiModule_ProvideTestApiInterceptorFactory implements Factory<TestApiInterceptor> {
    private final TestApiModule module;

    /**
     * Asked for a UserManager on each get; this factory stores neither the manager nor the
     * interceptor.
     */
    private final Provider<UserManager> userManagerProvider;

    public TestApiModule_ProvideTestApiInterceptorFactory(
            TestApiModule module,
            Provider<UserManager> userManagerProvider) {
        this.module = module;
        this.userManagerProvider = userManagerProvider;
    }

    @Override
    public TestApiInterceptor get() {
        return provideInstance(module, userManagerProvider);
    }

    public static TestApiInterceptor provideInstance(
            TestApiModule module, Provider<UserManager> userManagerProvider) {
        return proxyProvideTestApiInterceptor(
                module, userManagerProvider.get());
    }

    public static TestApiModule_ProvideTestApiInterceptorFactory create(
            TestApiModule module, Provider<UserManager> userManagerProvider) {
        return new TestApiModule_ProvideTestApiInterceptorFactory(
                module, userManagerProvider);
    }

    public static TestApiInterceptor proxyProvideTestApiInterceptor(
            TestApiModule instance, UserManager userManager) {
        // checkNotNull throws NullPointerException with the message below when the module returns
        // null.
        return Preconditions.checkNotNull(
                instance.provideTestApiInterceptor(userManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
