/*
 * Builds a FileDBManager through DatabaseModule.provideFileDBManager, giving it the FileDao taken
 * from the injected provider, and refuses a null result.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDBManager;
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDao;

public final class DatabaseModule_ProvideFileDBManagerFactory implements Factory<FileDBManager> {
  private final DatabaseModule module;

  /**
   * Queried once per get call; the factory never stores the FileDao it receives.
   */
  private final Provider<FileDao> fileDaoProvider;

  public DatabaseModule_ProvideFileDBManagerFactory(DatabaseModule module,
      Provider<FileDao> fileDaoProvider) {
    this.module = module;
    this.fileDaoProvider = fileDaoProvider;
  }

  @Override
  public FileDBManager get() {
    // No cached instance: every call resolves the DAO and calls the module again.
    return provideInstance(module, fileDaoProvider);
  }

  public static FileDBManager provideInstance(DatabaseModule module,
      Provider<FileDao> fileDaoProvider) {
    // The FileDao is resolved first, so if its provider throws, the module method is never called.
    return proxyProvideFileDBManager(module, fileDaoProvider.get());
  }

  public static DatabaseModule_ProvideFileDBManagerFactory create(DatabaseModule module,
      Provider<FileDao> fileDaoProvider) {
    return new DatabaseModule_ProvideFileDBManagerFactory(module, fileDaoProvider);
  }

  public static FileDBManager proxyProvideFileDBManager(DatabaseModule instance,
      FileDao fileDao) {
    // A null manager from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFileDBManager(fileDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
