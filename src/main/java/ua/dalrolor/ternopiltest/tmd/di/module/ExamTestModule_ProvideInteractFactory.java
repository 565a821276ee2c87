/*
 * Produces an ExamTestInteract by resolving a TestService and a UserManager from their providers
 * and passing both to ExamTestModule.provideInteract. A null result is rejected. The factory keeps
 * only the module and the two providers, and each get builds the dependencies and the result
 * afresh.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;
import ua.dalrolor.ternopiltest.tmd.interact.ExamTestInteract;

public final class ExamTestModule_ProvideInteractFactory implements Factory<ExamTestInteract> {
  private final ExamTestModule module;

  private final Provider<TestService> testServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public ExamTestModule_ProvideInteractFactory(ExamTestModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    this.module = module;
    this.testServiceProvider = testServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ExamTestInteract get() {
    // Nothing is cached, so every call resolves both dependencies and calls the module again.
    return provideInstance(module, testServiceProvider, userManagerProvider);
  }

  public static ExamTestInteract provideInstance(ExamTestModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    // Java evaluates arguments left to right, so the TestService is resolved before the
    // UserManager; if the first provider throws, the second is never asked.
    return proxyProvideInteract(module, testServiceProvider.get(), userManagerProvider.get());
  }

  public static ExamTestModule_ProvideInteractFactory create(ExamTestModule module,
      Provider<TestService> testServiceProvider, Provider<UserManager> userManagerProvider) {
    // Static counterpart of the constructor, binding the module and both providers into one
    // factory.
    return new ExamTestModule_ProvideInteractFactory(module, testServiceProvider, userManagerProvider);
  }

  public static ExamTestInteract proxyProvideInteract(ExamTestModule instance,
      TestService testService, UserManager userManager) {
    // A null interactor from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteract(testService, userManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
