/*
 * Supplies NoKeyPresenter objects from the argument-free NoKeyModule.providePresenter, so the only
 * state is the module reference set at construction. get() routes through provideInstance to
 * proxyProvidePresenter. That step turns a null module result into a NullPointerException with a
 * fixed message instead of returning it.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.NoKeyPresenter;

public final class NoKeyModule_ProvidePresenterFactory implements Factory<NoKeyPresenter> {
  private final NoKeyModule module;

  public NoKeyModule_ProvidePresenterFactory(NoKeyModule module) {
    this.module = module;
  }

  @Override
  public NoKeyPresenter get() {
    return provideInstance(module);
  }

  public static NoKeyPresenter provideInstance(NoKeyModule module) {
    return proxyProvidePresenter(module);
  }

  public static NoKeyModule_ProvidePresenterFactory create(NoKeyModule module) {
    return new NoKeyModule_ProvidePresenterFactory(module);
  }

  public static NoKeyPresenter proxyProvidePresenter(NoKeyModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
