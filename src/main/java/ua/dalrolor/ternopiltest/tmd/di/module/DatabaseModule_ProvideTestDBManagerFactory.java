/*
 * Builds a TestDBManager by passing the TestDao from its provider to
 * DatabaseModule.provideTestDBManager, and fails at once if the module returns null.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDBManager;
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDao;

public final class DatabaseModule_ProvideTestDBManagerFactory implements Factory<TestDBManager> {
  private final DatabaseModule module;

  /**
   * Queried once per get; the factory keeps the provider but never the DAO it yields.
   */
  private final Provider<TestDao> testDaoProvider;

  public DatabaseModule_ProvideTestDBManagerFactory(DatabaseModule module,
      Provider<TestDao> testDaoProvider) {
    this.module = module;
    this.testDaoProvider = testDaoProvider;
  }

  @Override
  public TestDBManager get() {
    // Nothing is held between calls; each call resolves a TestDao and asks the module for a new
    // manager.
    return provideInstance(module, testDaoProvider);
  }

  public static TestDBManager provideInstance(DatabaseModule module,
      Provider<TestDao> testDaoProvider) {
    // The DAO is resolved before the module runs, so a throwing provider means no manager is
    // built.
    return proxyProvideTestDBManager(module, testDaoProvider.get());
  }

  public static DatabaseModule_ProvideTestDBManagerFactory create(DatabaseModule module,
      Provider<TestDao> testDaoProvider) {
    return new DatabaseModule_ProvideTestDBManagerFactory(module, testDaoProvider);
  }

  public static TestDBManager proxyProvideTestDBManager(DatabaseModule instance,
      TestDao testDao) {
    // A null manager from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTestDBManager(testDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
