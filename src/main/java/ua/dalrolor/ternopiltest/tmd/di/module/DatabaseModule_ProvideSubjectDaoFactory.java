/*
 * Obtains a SubjectDao by handing the ApplicationDatabase from its provider to
 * DatabaseModule.provideSubjectDao, and rejects a null result.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.ApplicationDatabase;
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDao;

public final class DatabaseModule_ProvideSubjectDaoFactory implements Factory<SubjectDao> {
  private final DatabaseModule module;

  /**
   * Resolved on each get; no database reference is kept in the factory itself.
   */
  private final Provider<ApplicationDatabase> databaseProvider;

  public DatabaseModule_ProvideSubjectDaoFactory(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubjectDao get() {
    // No caching here: every call asks the provider for the database and the module for a DAO
    // again.
    return provideInstance(module, databaseProvider);
  }

  public static SubjectDao provideInstance(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    // The database is obtained first, so any failure in its provider stops the call before the
    // module method runs.
    return proxyProvideSubjectDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideSubjectDaoFactory create(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    // Static counterpart of the constructor, bound to the given module and database provider.
    return new DatabaseModule_ProvideSubjectDaoFactory(module, databaseProvider);
  }

  public static SubjectDao proxyProvideSubjectDao(DatabaseModule instance,
      ApplicationDatabase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSubjectDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
