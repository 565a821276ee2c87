/*
 * Builds a UserManager by fetching a UserDataStore from its provider and passing it to
 * UserManagerModule.provideUserManager, refusing a null result. Control runs from get to
 * provideInstance to proxyProvideUserManager, and create is a static equivalent of the
 * constructor.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.data.user.UserDataStore;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;

public final class UserManagerModule_ProvideUserManagerFactory implements Factory<UserManager> {
    private final UserManagerModule module;

    /**
     * Read once per get; no UserManager is cached here, so each get call invokes
     * provideUserManager again.
     */
    private final Provider<UserDataStore> userDataStoreProvider;

    public UserManagerModule_ProvideUserManagerFactory(
            UserManagerModule module,
            Provider<UserDataStore> userDataStoreProvider) {
        this.module = module;
        this.userDataStoreProvider = userDataStoreProvider;
    }

    @Override
    public UserManager get() {
        return provideInstance(module, userDataStoreProvider);
    }

    public static UserManager provideInstance(
            UserManagerModule module, Provider<UserDataStore> userDataStoreProvider) {
        return proxyProvideUserManager(module, userDataStoreProvider.get());
    }

    public static UserManagerModule_ProvideUserManagerFactory create(
            UserManagerModule module, Provider<UserDataStore> userDataStoreProvider) {
        return new UserManagerModule_ProvideUserManagerFactory(
                module, userDataStoreProvider);
    }

    public static UserManager proxyProvideUserManager(
            UserManagerModule instance, UserDataStore userDataStore) {
        // A null from provideUserManager becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                instance.provideUserManager(userDataStore),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
