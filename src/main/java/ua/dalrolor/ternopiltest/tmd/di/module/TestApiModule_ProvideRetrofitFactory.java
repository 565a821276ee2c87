/*
 * Assembles the Retrofit instance from an OkHttpClient and a JacksonConverterFactory, each taken
 * from its own provider and passed to TestApiModule.provideRetrofit. The result passes a null
 * check before it is returned. get, provideInstance and proxyProvideRetrofit form a straight
 * delegation chain, and create mirrors the constructor.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class TestApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final TestApiModule module;

    /**
     * Both providers are consulted on every get, since no built Retrofit is kept here.
     */
    private final Provider<OkHttpClient> clientProvider;

    private final Provider<JacksonConverterFactory> jacksonConverterFactoryProvider;

    public TestApiModule_ProvideRetrofitFactory(
            TestApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<JacksonConverterFactory> jacksonConverterFactoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.jacksonConverterFactoryProvider = jacksonConverterFactoryProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, clientProvider, jacksonConverterFactoryProvider);
    }

    public static Retrofit provideInstance(
            TestApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<JacksonConverterFactory> jacksonConverterFactoryProvider) {
        // Java evaluates arguments left to right, so the client is obtained before the converter
        // factory. If the client provider throws, the converter provider is never called.
        return proxyProvideRetrofit(
                module, clientProvider.get(), jacksonConverterFactoryProvider.get());
    }

    public static TestApiModule_ProvideRetrofitFactory create(
            TestApiModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<JacksonConverterFactory> jacksonConverterFactoryProvider) {
        return new TestApiModule_ProvideRetrofitFactory(
                module, clientProvider, jacksonConverterFactoryProvider);
    }

    public static Retrofit proxyProvideRetrofit(
            TestApiModule instance,
            OkHttpClient client,
            JacksonConverterFactory jacksonConverterFactory) {
        // A null from provideRetrofit raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideRetrofit(client, jacksonConverterFactory),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
