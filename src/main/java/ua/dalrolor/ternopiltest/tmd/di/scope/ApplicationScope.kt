package ua.dalrolor.ternopiltest.tmd.di.scope

import javax.inject.Scope

/**
 * One instance per ApplicationComponent, shared by every subcomponent built from it.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
