/*
 * Supplies a JacksonConverterFactory by fetching an ObjectMapper from its provider and passing it
 * to TestApiModule.provideConverterFactory, with a null check on the result. The chain runs from
 * get to provideInstance to proxyProvideConverterFactory, and create simply wraps the constructor.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.jackson.JacksonConverterFactory;

public final class TestApiModule_ProvideConverterFactoryFactory implements Factory<JacksonConverterFactory> {
    private final TestApiModule module;

    /**
     * Read on every get, since nothing here keeps the converter factory between calls.
     */
    private final Provider<ObjectMapper> objectMapperProvider;

    public TestApiModule_ProvideConverterFactoryFactory(
            TestApiModule module,
            Provider<ObjectMapper> objectMapperProvider) {
        this.module = module;
        this.objectMapperProvider = objectMapperProvider;
    }

    @Override
    public JacksonConverterFactory get() {
        return provideInstance(module, objectMapperProvider);
    }

    public static JacksonConverterFactory provideInstance(
            TestApiModule module, Provider<ObjectMapper> objectMapperProvider) {
        // The ObjectMapper is resolved here, before the module method runs, so an exception from
        // the mapper's provider surfaces before provideConverterFactory is called.
        return proxyProvideConverterFactory(
                module, objectMapperProvider.get());
    }

    public static TestApiModule_ProvideConverterFactoryFactory create(
            TestApiModule module, Provider<ObjectMapper> objectMapperProvider) {
        return new TestApiModule_ProvideConverterFactoryFactory(
                module, objectMapperProvider);
    }

    public static JacksonConverterFactory proxyProvideConverterFactory(
            TestApiModule instance, ObjectMapper objectMapper) {
        // A null from the module method is turned into a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                instance.provideConverterFactory(objectMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
