/*
 * Obtains a FileDao from DatabaseModule.provideFileDao, using the ApplicationDatabase from the
 * injected provider, and fails at once on a null result.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.ApplicationDatabase;
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDao;

public final class DatabaseModule_ProvideFileDaoFactory implements Factory<FileDao> {
  private final DatabaseModule module;

  /**
   * Queried on each get; the factory itself holds no database reference.
   */
  private final Provider<ApplicationDatabase> databaseProvider;

  public DatabaseModule_ProvideFileDaoFactory(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FileDao get() {
    // Nothing is cached here, so every call asks the database provider and the module again.
    return provideInstance(module, databaseProvider);
  }

  public static FileDao provideInstance(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    // Any work the provider does to produce the database happens before the module is asked for
    // the DAO.
    return proxyProvideFileDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideFileDaoFactory create(DatabaseModule module,
      Provider<ApplicationDatabase> databaseProvider) {
    return new DatabaseModule_ProvideFileDaoFactory(module, databaseProvider);
  }

  public static FileDao proxyProvideFileDao(DatabaseModule instance,
      ApplicationDatabase database) {
    // A null DAO from the module throws a NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideFileDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
