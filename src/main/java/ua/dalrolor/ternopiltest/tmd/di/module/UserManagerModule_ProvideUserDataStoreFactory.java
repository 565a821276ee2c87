/*
 * Produces a UserDataStore by drawing SharedPreferences from its provider and passing them to
 * UserManagerModule.provideUserDataStore, with a null check on the result. get delegates to the
 * static provideInstance and then to proxyProvideUserDataStore. Either static method gives the
 * same result without a factory instance.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.user.UserDataStore;

public final class UserManagerModule_ProvideUserDataStoreFactory implements Factory<UserDataStore> {
    private final UserManagerModule module;

    /**
     * Resolved on every get, since this factory stores no earlier UserDataStore.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public UserManagerModule_ProvideUserDataStoreFactory(
            UserManagerModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public UserDataStore get() {
        return provideInstance(module, sharedPreferencesProvider);
    }

    public static UserDataStore provideInstance(
            UserManagerModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return proxyProvideUserDataStore(module, sharedPreferencesProvider.get());
    }

    public static UserManagerModule_ProvideUserDataStoreFactory create(
            UserManagerModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new UserManagerModule_ProvideUserDataStoreFactory(
                module, sharedPreferencesProvider);
    }

    public static UserDataStore proxyProvideUserDataStore(
            UserManagerModule instance, SharedPreferences sharedPreferences) {
        // A null return from provideUserDataStore is converted into a NullPointerException with
        // the message below.
        return Preconditions.checkNotNull(
                instance.provideUserDataStore(sharedPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
