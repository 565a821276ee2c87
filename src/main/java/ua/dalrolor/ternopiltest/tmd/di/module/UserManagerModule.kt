package ua.dalrolor.ternopiltest.tmd.di.module

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.data.user.UserDataStore
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager
import ua.dalrolor.ternopiltest.tmd.di.scope.ApplicationScope

@Module
class UserManagerModule {
    /**
     * Context is the application object from ApplicationModule.
     */
    @Provides
    @ApplicationScope
    fun provideSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Provides
    @ApplicationScope
    fun provideUserDataStore(sharedPreferences: SharedPreferences) = UserDataStore(sharedPreferences)

    /**
     * One UserManager per component, so every screen and the HTTP interceptor see the same user.
     */
    @Provides
    @ApplicationScope
    fun provideUserManager(userDataStore: UserDataStore) = UserManager(userDataStore)

    companion object {
        /**
         * Name of the preferences file that holds the user; changing it loses the stored login.
         */
        const val PREFERENCES_NAME = "tmd_user"
    }
}
