/*
 * Exposes the application instance to the graph as its Context, scoped so every request gets that
 * same object.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.di.ApplicationLoader
import ua.dalrolor.ternopiltest.tmd.di.scope.ApplicationScope

@Module
class ApplicationModule(private val application: ApplicationLoader) {
    @Provides
    @ApplicationScope
    fun provideContext(): Context = application
}
