/*
 * Wraps TestApiMethods into a TestApi by fetching the methods from their provider and calling
 * TestApiModule.provideTestApi, with a null check on what comes back. get delegates to the static
 * provideInstance, which delegates to proxyProvideTestApi.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApi;
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApiMethods;

public final class TestApiModule_ProvideTestApiFactory implements Factory<TestApi> {
    private final TestApiModule module;

    /**
     * Resolved once for every TestApi produced, because get keeps no earlier result.
     */
    private final Provider<TestApiMethods> methodsProvider;

    public TestApiModule_ProvideTestApiFactory(
            TestApiModule module,
            Provider<TestApiMethods> methodsProvider) {
        this.module = module;
        this.methodsProvider = methodsProvider;
    }

    @Override
    public TestApi get() {
        return provideInstance(module, methodsProvider);
    }

    public static TestApi provideInstance(
            TestApiModule module, Provider<TestApiMethods> methodsProvider) {
        return proxyProvideTestApi(module, methodsProvider.get());
    }

    /**
     * Does the same as the constructor, offered as a static method so a factory can be obtained
     * without new.
     */
    public static TestApiModule_ProvideTestApiFactory create(
            TestApiModule module, Provider<TestApiMethods> methodsProvider) {
        return new TestApiModule_ProvideTestApiFactory(module, methodsProvider);
    }

    public static TestApi proxyProvideTestApi(
            TestApiModule instance, TestApiMethods methods) {
        // Turns a null from provideTestApi into a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideTestApi(methods),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
