/*
 * Obtains SharedPreferences by taking a Context from its provider and handing it to
 * UserManagerModule.provideSharedPreferences, then refusing a null result. The call path runs from
 * get to provideInstance to proxyProvideSharedPreferences.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserManagerModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final UserManagerModule module;

    /**
     * Queried once per get; nothing here holds the Context or the preferences afterwards.
     */
    private final Provider<Context> contextProvider;

    public UserManagerModule_ProvideSharedPreferencesFactory(
            UserManagerModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return provideInstance(module, contextProvider);
    }

    public static SharedPreferences provideInstance(
            UserManagerModule module, Provider<Context> contextProvider) {
        return proxyProvideSharedPreferences(module, contextProvider.get());
    }

    /**
     * Static equivalent of the constructor, returning a new factory bound to the given module and
     * provider.
     */
    public static UserManagerModule_ProvideSharedPreferencesFactory create(
            UserManagerModule module, Provider<Context> contextProvider) {
        return new UserManagerModule_ProvideSharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences proxyProvideSharedPreferences(
            UserManagerModule instance, Context context) {
        // If provideSharedPreferences returns null, a NullPointerException with the message below
        // is thrown instead.
        return Preconditions.checkNotNull(
                instance.provideSharedPreferences(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
