/*
 * Returns the ExamResultPresenter made by ExamResultModule.providePresenter, which needs no
 * dependencies, and rejects a null result.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter;

public final class ExamResultModule_ProvidePresenterFactory implements Factory<ExamResultPresenter> {
  private final ExamResultModule module;

  public ExamResultModule_ProvidePresenterFactory(ExamResultModule module) {
    this.module = module;
  }

  @Override
  public ExamResultPresenter get() {
    // Each call asks the module again; this factory holds no presenter between calls.
    return provideInstance(module);
  }

  public static ExamResultPresenter provideInstance(ExamResultModule module) {
    return proxyProvidePresenter(module);
  }

  /**
   * Static counterpart of the constructor, returning a factory tied to the given module.
   */
  public static ExamResultModule_ProvidePresenterFactory create(ExamResultModule module) {
    return new ExamResultModule_ProvidePresenterFactory(module);
  }

  public static ExamResultPresenter proxyProvidePresenter(ExamResultModule instance) {
    // If providePresenter returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
