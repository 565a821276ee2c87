/*
 * Supplies a TestPresenter by fetching a TestInteract from its provider and passing it to
 * TestModule.provideTestPresenter, with the result checked for null. get, provideInstance and
 * proxyProvideTestPresenter delegate in that order, and create wraps the constructor.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.TestInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter;

public final class TestModule_ProvideTestPresenterFactory implements Factory<TestPresenter> {
    private final TestModule module;

    /**
     * Consulted on every get, since no presenter is stored between calls.
     */
    private final Provider<TestInteract> testInteractProvider;

    public TestModule_ProvideTestPresenterFactory(
            TestModule module,
            Provider<TestInteract> testInteractProvider) {
        this.module = module;
        this.testInteractProvider = testInteractProvider;
    }

    @Override
    public TestPresenter get() {
        return provideInstance(module, testInteractProvider);
    }

    public static TestPresenter provideInstance(
            TestModule module, Provider<TestInteract> testInteractProvider) {
        return proxyProvideTestPresenter(module, testInteractProvider.get());
    }

    public static TestModule_ProvideTestPresenterFactory create(
            TestModule module, Provider<TestInteract> testInteractProvider) {
        return new TestModule_ProvideTestPresenterFactory(module, testInteractProvider);
    }

    public static TestPresenter proxyProvideTestPresenter(
            TestModule instance, TestInteract testInteract) {
        // A null from provideTestPresenter is reported as a NullPointerException with the message
        // below rather than returned.
        return Preconditions.checkNotNull(
                instance.provideTestPresenter(testInteract),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
