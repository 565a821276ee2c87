/*
 * Builds MainInteract values by handing a UserManager, fetched from a provider, to
 * MainModule.provideMainInteract. get() forwards to provideInstance, which resolves the provider
 * and calls the proxy method. The proxy throws a NullPointerException with a fixed message if the
 * module returns null. The factory stores no result, so repeated get() calls go back to the module
 * each time.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;
import ua.dalrolor.ternopiltest.tmd.interact.MainInteract;

public final class MainModule_ProvideMainInteractFactory implements Factory<MainInteract> {
  private final MainModule module;

  private final Provider<UserManager> userManagerProvider;

  public MainModule_ProvideMainInteractFactory(
      MainModule module, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MainInteract get() {
    return provideInstance(module, userManagerProvider);
  }

  public static MainInteract provideInstance(
      MainModule module, Provider<UserManager> userManagerProvider) {
    return proxyProvideMainInteract(module, userManagerProvider.get());
  }

  public static MainModule_ProvideMainInteractFactory create(
      MainModule module, Provider<UserManager> userManagerProvider) {
    return new MainModule_ProvideMainInteractFactory(module, userManagerProvider);
  }

  public static MainInteract proxyProvideMainInteract(MainModule instance,
      UserManager userManager) {
    return Preconditions.checkNotNull(instance.provideMainInteract(userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
