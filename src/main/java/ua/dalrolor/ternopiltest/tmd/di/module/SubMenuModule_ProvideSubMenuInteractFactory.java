/*
 * Builds SubMenuInteract values by passing a TestService, resolved from its provider, to
 * SubMenuModule.provideSubMenuInteract. get() forwards to provideInstance, which resolves the
 * provider and calls the proxy method. There a null module result raises a NullPointerException
 * with a fixed message. The factory caches nothing, so each get() reaches the provider and the
 * module again.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.interact.SubMenuInteract;

public final class SubMenuModule_ProvideSubMenuInteractFactory implements Factory<SubMenuInteract> {
  private final SubMenuModule module;

  private final Provider<TestService> testServiceProvider;

  public SubMenuModule_ProvideSubMenuInteractFactory(SubMenuModule module,
      Provider<TestService> testServiceProvider) {
    this.module = module;
    this.testServiceProvider = testServiceProvider;
  }

  @Override
  public SubMenuInteract get() {
    return provideInstance(module, testServiceProvider);
  }

  public static SubMenuInteract provideInstance(SubMenuModule module,
      Provider<TestService> testServiceProvider) {
    return proxyProvideSubMenuInteract(module, testServiceProvider.get());
  }

  public static SubMenuModule_ProvideSubMenuInteractFactory create(SubMenuModule module,
      Provider<TestService> testServiceProvider) {
    return new SubMenuModule_ProvideSubMenuInteractFactory(module, testServiceProvider);
  }

  /**
   * Can be called with a TestService obtained elsewhere, bypassing the provider; the null check
   * still applies.
   */
  public static SubMenuInteract proxyProvideSubMenuInteract(SubMenuModule instance,
      TestService testService) {
    return Preconditions.checkNotNull(instance.provideSubMenuInteract(testService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
