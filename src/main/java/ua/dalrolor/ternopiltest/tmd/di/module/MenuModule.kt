/*
 * Provides a MenuPresenter with no dependencies, created once per MenuComponent under ViewScope.
 */
package ua.dalrolor.ternopiltest.tmd.di.module

import dagger.Module
import dagger.Provides

import ua.dalrolor.ternopiltest.tmd.di.scope.ViewScope
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MenuPresenter

@Module
class MenuModule {
    @Provides
    @ViewScope
    fun providePresenter() = MenuPresenter()
}
