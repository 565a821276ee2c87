package ua.dalrolor.ternopiltest.tmd.di.scope

import javax.inject.Scope

/**
 * One instance per screen subcomponent; a new subcomponent gets new interacts and presenters.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewScope
