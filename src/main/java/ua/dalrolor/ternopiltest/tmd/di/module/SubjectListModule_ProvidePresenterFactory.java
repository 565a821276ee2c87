/*
 * Builds a SubjectListPresenter on demand by pulling a SubjectListInteract from its provider and
 * passing it to SubjectListModule.providePresenter, failing fast if that method returns null.
 * Calls flow from get to provideInstance to proxyProvidePresenter. The static pair can be used
 * without holding a factory instance.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.SubjectListInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubjectListPresenter;

/**
 * Holds no produced presenter, so each get call resolves the interact provider again and invokes
 * providePresenter again.
 */
public final class SubjectListModule_ProvidePresenterFactory implements Factory<SubjectListPresenter> {
    private final SubjectListModule module;

    /**
     * Resolved only inside provideInstance, once for every presenter built.
     */
    private final Provider<SubjectListInteract> subjectListInteractProvider;

    public SubjectListModule_ProvidePresenterFactory(
            SubjectListModule module,
            Provider<SubjectListInteract> subjectListInteractProvider) {
        this.module = module;
        this.subjectListInteractProvider = subjectListInteractProvider;
    }

    @Override
    public SubjectListPresenter get() {
        return provideInstance(module, subjectListInteractProvider);
    }

    public static SubjectListPresenter provideInstance(
            SubjectListModule module,
            Provider<SubjectListInteract> subjectListInteractProvider) {
        return proxyProvidePresenter(
                module, subjectListInteractProvider.get());
    }

    public static SubjectListModule_ProvidePresenterFactory create(
            SubjectListModule module,
            Provider<SubjectListInteract> subjectListInteractProvider) {
        return new SubjectListModule_ProvidePresenterFactory(
                module, subjectListInteractProvider);
    }

    public static SubjectListPresenter proxyProvidePresenter(
            SubjectListModule instance,
            SubjectListInteract subjectListInteract) {
        // Throws NullPointerException with this message when providePresenter returns null, so a
        // null presenter is never handed back.
        return Preconditions.checkNotNull(
                instance.providePresenter(subjectListInteract),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
