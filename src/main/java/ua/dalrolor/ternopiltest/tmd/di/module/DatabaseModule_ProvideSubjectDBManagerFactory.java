/*
 * Builds a SubjectDBManager by passing the SubjectDao from its provider to
 * DatabaseModule.provideSubjectDBManager. A null result is turned into an immediate failure.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDBManager;
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDao;

public final class DatabaseModule_ProvideSubjectDBManagerFactory implements Factory<SubjectDBManager> {
  private final DatabaseModule module;

  /**
   * Asked for a SubjectDao on every get; the factory stores only the provider, never the DAO.
   */
  private final Provider<SubjectDao> subjectDaoProvider;

  public DatabaseModule_ProvideSubjectDBManagerFactory(DatabaseModule module,
      Provider<SubjectDao> subjectDaoProvider) {
    this.module = module;
    this.subjectDaoProvider = subjectDaoProvider;
  }

  @Override
  public SubjectDBManager get() {
    // Holds no instance between calls, so each call resolves the DAO and asks the module for a
    // manager again.
    return provideInstance(module, subjectDaoProvider);
  }

  public static SubjectDBManager provideInstance(DatabaseModule module,
      Provider<SubjectDao> subjectDaoProvider) {
    // The DAO is resolved before the module runs; if the provider throws, no manager is requested.
    return proxyProvideSubjectDBManager(module, subjectDaoProvider.get());
  }

  public static DatabaseModule_ProvideSubjectDBManagerFactory create(DatabaseModule module,
      Provider<SubjectDao> subjectDaoProvider) {
    // Static counterpart of the constructor, returning a factory bound to this module and
    // provider.
    return new DatabaseModule_ProvideSubjectDBManagerFactory(module, subjectDaoProvider);
  }

  public static SubjectDBManager proxyProvideSubjectDBManager(DatabaseModule instance,
      SubjectDao subjectDao) {
    // If provideSubjectDBManager returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideSubjectDBManager(subjectDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
