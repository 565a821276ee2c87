/*
 * Supplies MistakesPresenter objects by feeding a MistakesInteract from the stored provider into
 * MistakesModule.providePresenter. get() forwards to provideInstance, which resolves the provider
 * at call time and hands the value to the proxy method. The proxy throws a NullPointerException
 * with a fixed message if the module returns null.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.MistakesInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MistakesPresenter;

public final class MistakesModule_ProvidePresenterFactory implements Factory<MistakesPresenter> {
  private final MistakesModule module;

  private final Provider<MistakesInteract> mistakesInteractProvider;

  public MistakesModule_ProvidePresenterFactory(MistakesModule module,
      Provider<MistakesInteract> mistakesInteractProvider) {
    this.module = module;
    this.mistakesInteractProvider = mistakesInteractProvider;
  }

  @Override
  public MistakesPresenter get() {
    return provideInstance(module, mistakesInteractProvider);
  }

  public static MistakesPresenter provideInstance(MistakesModule module,
      Provider<MistakesInteract> mistakesInteractProvider) {
    return proxyProvidePresenter(module, mistakesInteractProvider.get());
  }

  /**
   * Only wraps the constructor. The module and provider are stored as given, with no null check,
   * so a null provider fails only on the first get().
   */
  public static MistakesModule_ProvidePresenterFactory create(MistakesModule module,
      Provider<MistakesInteract> mistakesInteractProvider) {
    return new MistakesModule_ProvidePresenterFactory(module, mistakesInteractProvider);
  }

  public static MistakesPresenter proxyProvidePresenter(MistakesModule instance,
      MistakesInteract mistakesInteract) {
    return Preconditions.checkNotNull(instance.providePresenter(mistakesInteract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
