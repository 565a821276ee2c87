/*
 * Builds SubjectListInteract values by passing a TestService, resolved from its provider, to
 * SubjectListModule.provideInteract. get() delegates to the static provideInstance, which resolves
 * the provider at call time and calls proxyProvideInteract. There the module result is
 * null-checked, and a null becomes a NullPointerException with a fixed message. Nothing is cached,
 * so each get() repeats the provider lookup and the module call.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.interact.SubjectListInteract;

public final class SubjectListModule_ProvideInteractFactory implements Factory<SubjectListInteract> {
  private final SubjectListModule module;

  private final Provider<TestService> testServiceProvider;

  public SubjectListModule_ProvideInteractFactory(SubjectListModule module,
      Provider<TestService> testServiceProvider) {
    this.module = module;
    this.testServiceProvider = testServiceProvider;
  }

  @Override
  public SubjectListInteract get() {
    return provideInstance(module, testServiceProvider);
  }

  public static SubjectListInteract provideInstance(SubjectListModule module,
      Provider<TestService> testServiceProvider) {
    return proxyProvideInteract(module, testServiceProvider.get());
  }

  public static SubjectListModule_ProvideInteractFactory create(SubjectListModule module,
      Provider<TestService> testServiceProvider) {
    return new SubjectListModule_ProvideInteractFactory(module, testServiceProvider);
  }

  /**
   * Accepts a ready TestService and skips the provider, for callers that already hold one.
   */
  public static SubjectListInteract proxyProvideInteract(SubjectListModule instance,
      TestService testService) {
    return Preconditions.checkNotNull(instance.provideInteract(testService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
