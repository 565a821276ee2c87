/*
 * Builds MistakesInteract values by resolving a TestService and a UserManager from their providers
 * and passing both to MistakesModule.provideInteract. get() delegates to the static
 * provideInstance, and the static proxy makes the module call under a null check. Nothing is
 * cached here, so each get() resolves both providers again.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;
import ua.dalrolor.ternopiltest.tmd.interact.MistakesInteract;

public final class MistakesModule_ProvideInteractFactory implements Factory<MistakesInteract> {
  private final MistakesModule module;

  private final Provider<TestService> testServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public MistakesModule_ProvideInteractFactory(MistakesModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.testServiceProvider = testServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MistakesInteract get() {
    return provideInstance(module, testServiceProvider, userManagerProvider);
  }

  public static MistakesInteract provideInstance(MistakesModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    // Java evaluates arguments left to right, so testServiceProvider is resolved before
    // userManagerProvider; if the first throws, the second is never asked.
    return proxyProvideInteract(module, testServiceProvider.get(), userManagerProvider.get());
  }

  public static MistakesModule_ProvideInteractFactory create(MistakesModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    return new MistakesModule_ProvideInteractFactory(module, testServiceProvider, userManagerProvider);
  }

  /**
   * The argument order matches the module method's parameter order: service first, then user
   * manager.
   */
  public static MistakesInteract proxyProvideInteract(MistakesModule instance,
      TestService testService, UserManager userManager) {
    return Preconditions.checkNotNull(instance.provideInteract(testService, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
