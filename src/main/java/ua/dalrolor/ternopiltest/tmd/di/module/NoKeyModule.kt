/*
 * Provides a NoKeyPresenter with no dependencies, created once per NoKeyComponent under ViewScope.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.NoKeyPresenter

@Module
class NoKeyModule {
    @Provides
    @ViewScope
    fun providePresenter() = NoKeyPresenter()
}
