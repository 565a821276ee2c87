/*
 * Supplies MainPresenter objects by passing a MainInteract from the stored provider into
 * MainModule.provideMainPresenter. Calls run from get() through provideInstance to
 * proxyProvideMainPresenter, and that last step wraps the module call in a null check. Because
 * mainInteractProvider is resolved only inside provideInstance, the interact is requested lazily,
 * once per get().
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.MainInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MainPresenter;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<MainInteract> mainInteractProvider;

  public MainModule_ProvideMainPresenterFactory(
      MainModule module, Provider<MainInteract> mainInteractProvider) {
    this.module = module;
    this.mainInteractProvider = mainInteractProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(module, mainInteractProvider);
  }

  public static MainPresenter provideInstance(
      MainModule module, Provider<MainInteract> mainInteractProvider) {
    return proxyProvideMainPresenter(module, mainInteractProvider.get());
  }

  public static MainModule_ProvideMainPresenterFactory create(
      MainModule module, Provider<MainInteract> mainInteractProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, mainInteractProvider);
  }

  /**
   * Can be called directly with a MainInteract that is already built, bypassing the provider; a
   * null return from the module still fails here.
   */
  public static MainPresenter proxyProvideMainPresenter(MainModule instance,
      MainInteract mainInteract) {
    return Preconditions.checkNotNull(instance.provideMainPresenter(mainInteract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
