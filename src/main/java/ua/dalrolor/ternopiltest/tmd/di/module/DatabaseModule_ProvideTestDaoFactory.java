/*
 * Obtains a TestDao by giving the ApplicationDatabase from its provider to
 * DatabaseModule.provideTestDao, and rejects a null result.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.ApplicationDatabase;
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDao;

public final class DatabaseModule_ProvideTestDaoFactory implements Factory<TestDao> {
  private final DatabaseModule module;

  /**
   * Asked for the database on each get; the factory stores no database of its own.
   */
  private final Provider<ApplicationDatabase> databaseProvider;

  public DatabaseModule_ProvideTestDaoFactory(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TestDao get() {
    // No caching: each call resolves the database and asks the module for a DAO again.
    return provideInstance(module, databaseProvider);
  }

  public static TestDao provideInstance(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    // The database is resolved first, so an exception from its provider stops the call before the
    // module runs.
    return proxyProvideTestDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideTestDaoFactory create(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new DatabaseModule_ProvideTestDaoFactory(module, databaseProvider);
  }

  public static TestDao proxyProvideTestDao(DatabaseModule instance,
      ApplicationDatabase database) {
    // If provideTestDao returns null, a NullPointerException with this message is thrown instead
    // of null being returned.
    return Preconditions.checkNotNull(instance.provideTestDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
