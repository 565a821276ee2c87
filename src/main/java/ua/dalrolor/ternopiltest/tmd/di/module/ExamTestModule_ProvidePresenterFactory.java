/*
 * Builds an ExamTestPresenter by taking an ExamTestInteract from its provider and passing it to
 * ExamTestModule.providePresenter. A null result is turned into an immediate failure.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.ExamTestInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamTestPresenter;

public final class ExamTestModule_ProvidePresenterFactory implements Factory<ExamTestPresenter> {
  private final ExamTestModule module;

  /**
   * Asked for an interactor on each get; the factory stores no interactor itself.
   */
  private final Provider<ExamTestInteract> examTestInteractProvider;

  public ExamTestModule_ProvidePresenterFactory(ExamTestModule module,
      Provider<ExamTestInteract> examTestInteractProvider) {
    this.module = module;
    this.examTestInteractProvider = examTestInteractProvider;
  }

  @Override
  public ExamTestPresenter get() {
    // No presenter is held between calls; each call resolves a fresh interactor from the provider
    // and asks the module again.
    return provideInstance(module, examTestInteractProvider);
  }

  public static ExamTestPresenter provideInstance(ExamTestModule module,
      Provider<ExamTestInteract> examTestInteractProvider) {
    // The interactor is resolved before the module runs, so a failure in its provider means no
    // presenter is requested.
    return proxyProvidePresenter(module, examTestInteractProvider.get());
  }

  public static ExamTestModule_ProvidePresenterFactory create(ExamTestModule module,
      Provider<ExamTestInteract> examTestInteractProvider) {
    // Static counterpart of the constructor, binding the module to the interactor provider.
    return new ExamTestModule_ProvidePresenterFactory(module, examTestInteractProvider);
  }

  public static ExamTestPresenter proxyProvidePresenter(ExamTestModule instance,
      ExamTestInteract examTestInteract) {
    // If providePresenter returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.providePresenter(examTestInteract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
