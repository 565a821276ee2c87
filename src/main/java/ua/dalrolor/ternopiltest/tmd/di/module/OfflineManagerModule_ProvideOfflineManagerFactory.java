/*
 * Builds OfflineManager values from three database managers (subject, file and test), each
 * obtained from its own provider and passed to OfflineManagerModule.provideOfflineManager. get()
 * forwards the module and all three providers to provideInstance, which resolves them and calls
 * the proxy method. The proxy rejects a null return with a NullPointerException. No instance is
 * kept, so every get() resolves the three providers and calls the module again.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.OfflineManager;
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDBManager;
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDBManager;
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDBManager;

public final class OfflineManagerModule_ProvideOfflineManagerFactory implements Factory<OfflineManager> {
  private final OfflineManagerModule module;

  private final Provider<SubjectDBManager> subjectDBManagerProvider;

  private final Provider<FileDBManager> fileDBManagerProvider;

  private final Provider<TestDBManager> testDBManagerProvider;

  public OfflineManagerModule_ProvideOfflineManagerFactory(OfflineManagerModule module,
      Provider<SubjectDBManager> subjectDBManagerProvider,
      Provider<FileDBManager> fileDBManagerProvider, Provider<TestDBManager> testDBManagerProvider) {
    this.module = module;
    this.subjectDBManagerProvider = subjectDBManagerProvider;
    this.fileDBManagerProvider = fileDBManagerProvider;
    this.testDBManagerProvider = testDBManagerProvider;
  }

  @Override
  public OfflineManager get() {
    return provideInstance(module, subjectDBManagerProvider, fileDBManagerProvider, testDBManagerProvider);
  }

  public static OfflineManager provideInstance(OfflineManagerModule module,
      Provider<SubjectDBManager> subjectDBManagerProvider,
      Provider<FileDBManager> fileDBManagerProvider, Provider<TestDBManager> testDBManagerProvider) {
    // Arguments are evaluated left to right, so the providers are asked in subject, file, test
    // order. If one throws, the later ones are not requested and no OfflineManager is built.
    return proxyProvideOfflineManager(module, subjectDBManagerProvider.get(), fileDBManagerProvider.get(), testDBManagerProvider.get());
  }

  public static OfflineManagerModule_ProvideOfflineManagerFactory create(
      OfflineManagerModule module, Provider<SubjectDBManager> subjectDBManagerProvider,
      Provider<FileDBManager> fileDBManagerProvider, Provider<TestDBManager> testDBManagerProvider) {
    return new OfflineManagerModule_ProvideOfflineManagerFactory(module, subjectDBManagerProvider, fileDBManagerProvider, testDBManagerProvider);
  }

  /**
   * The parameter order here must match provideOfflineManager's signature; the three manager types
   * differ, so a swap would not compile.
   */
  public static OfflineManager proxyProvideOfflineManager(OfflineManagerModule instance,
      SubjectDBManager subjectDBManager, FileDBManager fileDBManager,
      TestDBManager testDBManager) {
    return Preconditions.checkNotNull(instance.provideOfflineManager(subjectDBManager, fileDBManager, testDBManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
