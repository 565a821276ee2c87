/*
 * Builds the Dagger object graph once, when the app process starts, and exposes it through a
 * static accessor so code without an Application reference can reach it. The accessor reads the
 * instance stored in onCreate, so it must not be called before onCreate has run.
 */
package ua.dalrolor.ternopiltest.tmd.di

import android.app.Application

import io.reactivex.plugins.RxJavaPlugins

import ua.dalrolor.ternopiltest.tmd.di.component.ApplicationComponent
import ua.dalrolor.ternopiltest.tmd.di.component.DaggerApplicationComponent
import ua.dalrolor.ternopiltest.tmd.di.module.ApplicationModule
import ua.dalrolor.ternopiltest.tmd.rx.RxErrorHandler

class ApplicationLoader : Application() {
    companion object {
        private lateinit var application: ApplicationLoader
        val applicationComponent: ApplicationComponent
            get() = application.applicationComponent
        /**
         * The companion is initialised with the outer class, so this global RxJava error handler
         * is set before the Application instance exists.
         */
        init {
            RxJavaPlugins.setErrorHandler(RxErrorHandler())
        }
    }

    lateinit var applicationComponent: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        application = this
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .build()
    }
}
