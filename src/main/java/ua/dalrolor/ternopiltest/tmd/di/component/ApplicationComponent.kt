/*
 * Root Dagger component for the app, tied to ApplicationScope and built from five modules. Objects
 * provided with ApplicationScope, such as the Context, database, DAOs, DB managers and
 * OfflineManager, are created once per instance of this component. Each factory method below
 * builds a new ViewScope subcomponent from the module passed in. That subcomponent inherits this
 * graph, so the TestService and UserManager requested by the view modules are resolved from this
 * graph. Only one component is built, in ApplicationLoader.onCreate, so these scoped objects are
 * effectively app-wide. Calling a factory twice gives two subcomponents, each with its own
 * presenter.
 */
package ua.dalrolor.ternopiltest.tmd.di.component

import dagger.Component

import ua.dalrolor.ternopiltest.tmd.di.module.ApplicationModule
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule
import ua.dalrolor.ternopiltest.tmd.di.module.ExamResultModule
import ua.dalrolor.ternopiltest.tmd.di.module.ExamTestModule
import ua.dalrolor.ternopiltest.tmd.di.module.LoginModule
import ua.dalrolor.ternopiltest.tmd.di.module.MainModule
import ua.dalrolor.ternopiltest.tmd.di.module.MenuModule
import ua.dalrolor.ternopiltest.tmd.di.module.MistakesModule
import ua.dalrolor.ternopiltest.tmd.di.module.NoKeyModule
import ua.dalrolor.ternopiltest.tmd.di.module.OfflineManagerModule
import ua.dalrolor.ternopiltest.tmd.di.module.SearchModule
import ua.dalrolor.ternopiltest.tmd.di.module.SettingModule
import ua.dalrolor.ternopiltest.tmd.di.module.SubMenuModule
import ua.dalrolor.ternopiltest.tmd.di.module.SubjectListModule
import ua.dalrolor.ternopiltest.tmd.di.module.TestModule
import ua.dalrolor.ternopiltest.tmd.di.module.TestServiceModule
import ua.dalrolor.ternopiltest.tmd.di.module.UserManagerModule
import ua.dalrolor.ternopiltest.tmd.di.scope.ApplicationScope

@ApplicationScope
@Component(modules = [ApplicationModule::class, TestServiceModule::class, UserManagerModule::class,
    DatabaseModule::class, OfflineManagerModule::class])
interface ApplicationComponent {
    fun searchComponent(searchModule: SearchModule): SearchComponent
    fun menuComponent(menuModule: MenuModule): MenuComponent
    fun noKeyComponent(noKeyModule: NoKeyModule): NoKeyComponent
    fun mistakesComponent(mistakesModule: MistakesModule): MistakesComponent
    fun examTestComponent(examTestModule: ExamTestModule): ExamTestComponent
    fun examResultComponent(examResultModule: ExamResultModule): ExamResultComponent
    fun subMenuComponent(subMenuModule: SubMenuModule): SubMenuComponent
    fun testComponent(testModule: TestModule): TestComponent
    fun loginComponent(loginModule: LoginModule): LoginComponent
    fun settingComponent(settingModule: SettingModule): SettingComponent
    fun mainComponent(mainModule: MainModule): MainComponent
    fun subjectListComponent(subjectListModule: SubjectListModule):SubjectListComponent
}
