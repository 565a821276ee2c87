/*
 * Builds SearchInteract values by resolving a TestService and a UserManager and passing both to
 * SearchModule.provideInteract. get() hands the stored module and providers to the static
 * provideInstance. That method calls the static proxy, where the module result is null-checked. No
 * result is cached, so each get() goes through both providers and the module again.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;
import ua.dalrolor.ternopiltest.tmd.interact.SearchInteract;

public final class SearchModule_ProvideInteractFactory implements Factory<SearchInteract> {
  private final SearchModule module;

  private final Provider<TestService> testServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public SearchModule_ProvideInteractFactory(SearchModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.testServiceProvider = testServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public SearchInteract get() {
    return provideInstance(module, testServiceProvider, userManagerProvider);
  }

  public static SearchInteract provideInstance(SearchModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    // TestService is requested before UserManager because Java evaluates arguments left to right;
    // a failure in the first provider stops before the second is asked.
    return proxyProvideInteract(module, testServiceProvider.get(), userManagerProvider.get());
  }

  public static SearchModule_ProvideInteractFactory create(SearchModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    return new SearchModule_ProvideInteractFactory(module, testServiceProvider, userManagerProvider);
  }

  public static SearchInteract proxyProvideInteract(SearchModule instance,
      TestService testService, UserManager userManager) {
    return Preconditions.checkNotNull(instance.provideInteract(testService, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
