/*
 * Produces TestApiMethods by taking a Retrofit from its provider and handing it to
 * TestApiModule.provideApiMethods, rejecting a null result. get delegates to the static
 * provideInstance, which delegates to proxyProvideApiMethods.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApiMethods;

/**
 * No field stores the produced object, so each get resolves Retrofit anew and calls
 * provideApiMethods again.
 */
public final class TestApiModule_ProvideApiMethodsFactory implements Factory<TestApiMethods> {
    private final TestApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public TestApiModule_ProvideApiMethodsFactory(
            TestApiModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public TestApiMethods get() {
        return provideInstance(module, retrofitProvider);
    }

    public static TestApiMethods provideInstance(
            TestApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideApiMethods(module, retrofitProvider.get());
    }

    public static TestApiModule_ProvideApiMethodsFactory create(
            TestApiModule module, Provider<Retrofit> retrofitProvider) {
        return new TestApiModule_ProvideApiMethodsFactory(module, retrofitProvider);
    }

    public static TestApiMethods proxyProvideApiMethods(
            TestApiModule instance, Retrofit retrofit) {
        // A null from provideApiMethods becomes a NullPointerException carrying the message below
        // instead of a null return.
        return Preconditions.checkNotNull(
                instance.provideApiMethods(retrofit),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
