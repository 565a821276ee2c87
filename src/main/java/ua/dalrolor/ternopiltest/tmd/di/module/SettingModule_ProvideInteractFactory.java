/*
 * Builds SettingInteract values from a UserManager, an OfflineManager and a TestService, each
 * resolved from its provider and passed to SettingModule.provideInteract. get() forwards all
 * stored references to provideInstance, which resolves the providers and calls the proxy method.
 * The proxy throws a NullPointerException with a fixed message if the module returns null. No
 * instance is kept, so repeated get() calls resolve all three providers again.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.OfflineManager;
import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;
import ua.dalrolor.ternopiltest.tmd.interact.SettingInteract;

public final class SettingModule_ProvideInteractFactory implements Factory<SettingInteract> {
  private final SettingModule module;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<OfflineManager> offlineManagerProvider;

  private final Provider<TestService> testServiceProvider;

  public SettingModule_ProvideInteractFactory(SettingModule module,
      Provider<UserManager> userManagerProvider, Provider<OfflineManager> offlineManagerProvider,
      Provider<TestService> testServiceProvider) {
    this.module = module;
    this.userManagerProvider = userManagerProvider;
    this.offlineManagerProvider = offlineManagerProvider;
    this.testServiceProvider = testServiceProvider;
  }

  @Override
  public SettingInteract get() {
    return provideInstance(module, userManagerProvider, offlineManagerProvider, testServiceProvider);
  }

  public static SettingInteract provideInstance(SettingModule module,
      Provider<UserManager> userManagerProvider, Provider<OfflineManager> offlineManagerProvider,
      Provider<TestService> testServiceProvider) {
    // The providers are asked in user manager, offline manager, test service order, because Java
    // evaluates arguments left to right; if one throws, the rest are skipped.
    return proxyProvideInteract(module, userManagerProvider.get(), offlineManagerProvider.get(), testServiceProvider.get());
  }

  public static SettingModule_ProvideInteractFactory create(SettingModule module,
      Provider<UserManager> userManagerProvider, Provider<OfflineManager> offlineManagerProvider,
      Provider<TestService> testServiceProvider) {
    return new SettingModule_ProvideInteractFactory(module, userManagerProvider, offlineManagerProvider, testServiceProvider);
  }

  /**
   * Can be used directly with ready instances, skipping the providers; the null check on the
   * module result still applies.
   */
  public static SettingInteract proxyProvideInteract(SettingModule instance, UserManager userManager,
      OfflineManager offlineManager, TestService testService) {
    return Preconditions.checkNotNull(instance.provideInteract(userManager, offlineManager, testService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
