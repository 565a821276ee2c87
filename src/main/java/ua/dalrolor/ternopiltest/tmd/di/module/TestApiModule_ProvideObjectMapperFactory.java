package ua.dalrolor.ternopiltest.tmd.di.module;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ObjectMapper from TestApiModule.provideObjectMapper, which takes no dependencies.
 * No instance is held here, so each get() builds a new mapper through the module.
 */
public final class TestApiModule_ProvideObjectMapperFactory implements Factory<ObjectMapper> {
    private final TestApiModule module;

    public TestApiModule_ProvideObjectMapperFactory(TestApiModule module) {
        this.module = module;
    }

    @Override
    public ObjectMapper get() {
        return provideInstance(module);
    }

    public static ObjectMapper provideInstance(TestApiModule module) {
        return proxyProvideObjectMapper(module);
    }

    public static TestApiModule_ProvideObjectMapperFactory create(TestApiModule module) {
        return new TestApiModule_ProvideObjectMapperFactory(module);
    }

    /**
     * Throws NullPointerException when provideObjectMapper returns null.
     */
    public static ObjectMapper proxyProvideObjectMapper(TestApiModule instance) {
        return Preconditions.checkNotNull(
                instance.provideObjectMapper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
