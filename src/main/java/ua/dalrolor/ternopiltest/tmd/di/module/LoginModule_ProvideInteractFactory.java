/*
 * Produces a LoginInteract by resolving a TestService and a UserManager from their providers and
 * passing both to LoginModule.provideInteract. A null result is rejected. Only the module and the
 * providers are stored, so each get yields a result built from freshly resolved dependencies.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;
import ua.dalrolor.ternopiltest.tmd.interact.LoginInteract;

public final class LoginModule_ProvideInteractFactory implements Factory<LoginInteract> {
  private final LoginModule module;

  private final Provider<TestService> testServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public LoginModule_ProvideInteractFactory(LoginModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.testServiceProvider = testServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public LoginInteract get() {
    // No caching: every call resolves both dependencies and asks the module again.
    return provideInstance(module, testServiceProvider, userManagerProvider);
  }

  public static LoginInteract provideInstance(LoginModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    // Arguments are evaluated left to right, so the TestService is obtained before the
    // UserManager; if the first provider throws, the second is never queried.
    return proxyProvideInteract(module, testServiceProvider.get(), userManagerProvider.get());
  }

  public static LoginModule_ProvideInteractFactory create(LoginModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    // Static counterpart of the constructor, taking the same module and the two providers.
    return new LoginModule_ProvideInteractFactory(module, testServiceProvider, userManagerProvider);
  }

  public static LoginInteract proxyProvideInteract(LoginModule instance, TestService testService,
      UserManager userManager) {
    // A null interactor from the module throws a NullPointerException with this message rather
    // than being returned.
    return Preconditions.checkNotNull(instance.provideInteract(testService, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
