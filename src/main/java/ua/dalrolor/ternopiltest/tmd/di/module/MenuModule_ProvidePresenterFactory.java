/*
 * Supplies MenuPresenter objects from MenuModule.providePresenter, which takes no arguments, so
 * the factory holds only the module. get() and the static provideInstance both end in
 * proxyProvidePresenter. There a null result from the module raises a NullPointerException
 * carrying the fixed message instead of being returned.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MenuPresenter;

public final class MenuModule_ProvidePresenterFactory implements Factory<MenuPresenter> {
  private final MenuModule module;

  public MenuModule_ProvidePresenterFactory(MenuModule module) {
    this.module = module;
  }

  @Override
  public MenuPresenter get() {
    return provideInstance(module);
  }

  public static MenuPresenter provideInstance(MenuModule module) {
    return proxyProvidePresenter(module);
  }

  public static MenuModule_ProvidePresenterFactory create(MenuModule module) {
    return new MenuModule_ProvidePresenterFactory(module);
  }

  public static MenuPresenter proxyProvidePresenter(MenuModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
