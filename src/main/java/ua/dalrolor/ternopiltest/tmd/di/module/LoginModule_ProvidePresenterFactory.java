/*
 * Supplies LoginPresenter objects for injection by handing a LoginInteract, taken from the stored
 * provider, to LoginModule.providePresenter. get() forwards to the static provideInstance, which
 * resolves the provider and calls the static proxy method. The proxy wraps the module call in a
 * null check. The static create and provideInstance methods let callers build the factory or get a
 * presenter without holding an instance.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.LoginInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.LoginPresenter;

public final class LoginModule_ProvidePresenterFactory implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<LoginInteract> loginInteractProvider;

  public LoginModule_ProvidePresenterFactory(
      LoginModule module, Provider<LoginInteract> loginInteractProvider) {
    this.module = module;
    this.loginInteractProvider = loginInteractProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(module, loginInteractProvider);
  }

  /**
   * The interact is looked up here on every call, not once in the constructor, so each get() asks
   * the provider again and then calls the module.
   */
  public static LoginPresenter provideInstance(
      LoginModule module, Provider<LoginInteract> loginInteractProvider) {
    return proxyProvidePresenter(module, loginInteractProvider.get());
  }

  public static LoginModule_ProvidePresenterFactory create(
      LoginModule module, Provider<LoginInteract> loginInteractProvider) {
    return new LoginModule_ProvidePresenterFactory(module, loginInteractProvider);
  }

  public static LoginPresenter proxyProvidePresenter(LoginModule instance,
      LoginInteract loginInteract) {
    return Preconditions.checkNotNull(instance.providePresenter(loginInteract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
