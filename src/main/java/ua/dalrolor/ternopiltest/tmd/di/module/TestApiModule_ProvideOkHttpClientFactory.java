/*
 * Creates the OkHttpClient by obtaining a TestApiInterceptor from its provider and giving it to
 * TestApiModule.provideOkHttpClient, then insisting the result is not null. get routes through the
 * static provideInstance and proxyProvideOkHttpClient. Both static methods can also be called
 * directly, with either a module and a provider or a ready interceptor.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ua.dalrolor.ternopiltest.tmd.data.server.TestApiInterceptor;

public final class TestApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final TestApiModule module;

    /**
     * Queried once per client built; nothing here keeps the interceptor or the client between get
     * calls.
     */
    private final Provider<TestApiInterceptor> testApiInterceptorProvider;

    public TestApiModule_ProvideOkHttpClientFactory(
            TestApiModule module,
            Provider<TestApiInterceptor> testApiInterceptorProvider) {
        this.module = module;
        this.testApiInterceptorProvider = testApiInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideInstance(module, testApiInterceptorProvider);
    }

    public static OkHttpClient provideInstance(
            TestApiModule module,
            Provider<TestApiInterceptor> testApiInterceptorProvider) {
        return proxyProvideOkHttpClient(
                module, testApiInterceptorProvider.get());
    }

    public static TestApiModule_ProvideOkHttpClientFactory create(
            TestApiModule module,
            Provider<TestApiInterceptor> testApiInterceptorProvider) {
        return new TestApiModule_ProvideOkHttpClientFactory(
                module, testApiInterceptorProvider);
    }

    public static OkHttpClient proxyProvideOkHttpClient(
            TestApiModule instance, TestApiInterceptor testApiInterceptor) {
        // If provideOkHttpClient returns null, checkNotNull throws NullPointerException with the
        // message below.
        return Preconditions.checkNotNull(
                instance.provideOkHttpClient(testApiInterceptor),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
