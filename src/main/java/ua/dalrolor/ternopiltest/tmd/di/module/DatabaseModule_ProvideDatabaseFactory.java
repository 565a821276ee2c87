/*
 * Supplies an ApplicationDatabase by taking a Context from its provider and passing it to
 * DatabaseModule.provideDatabase. A null result from the module is rejected.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.db.ApplicationDatabase;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<ApplicationDatabase> {
  private final DatabaseModule module;

  /**
   * Asked again on each get, so the Context is whatever this provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * This factory keeps no database of its own; each call goes through provideInstance and calls
   * the module again.
   */
  @Override
  public ApplicationDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static ApplicationDatabase provideInstance(DatabaseModule module,
      Provider<Context> contextProvider) {
    return proxyProvideDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  public static ApplicationDatabase proxyProvideDatabase(DatabaseModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with this message if provideDatabase returns
    // null, so null never reaches a consumer.
    return Preconditions.checkNotNull(instance.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
