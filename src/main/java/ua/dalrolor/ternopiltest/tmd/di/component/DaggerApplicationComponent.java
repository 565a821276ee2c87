/*
 * Assembles the app-wide object graph and hands out one screen-level graph per call of its factory
 * methods. Builder.build() requires an ApplicationModule, fills each other unset module with a new
 * default, and passes itself to the private constructor. Its initialize() chains providers from
 * Context through preferences, user data and user manager into the HTTP client, Retrofit and test
 * service, and separately from Context into the database, three DAO managers and the offline
 * manager. The inner component classes read these shared providers and add their own cached
 * interactor and presenter providers, so presenters live per screen component while network, user
 * and database objects are shared.
 */
package ua.dalrolor.ternopiltest.tmd.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import ua.dalrolor.ternopiltest.tmd.data.db.ApplicationDatabase;
import ua.dalrolor.ternopiltest.tmd.data.db.OfflineManager;
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDBManager;
import ua.dalrolor.ternopiltest.tmd.data.db.file.FileDao;
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDBManager;
import ua.dalrolor.ternopiltest.tmd.data.db.subject.SubjectDao;
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDBManager;
import ua.dalrolor.ternopiltest.tmd.data.db.test.TestDao;
import ua.dalrolor.ternopiltest.tmd.data.server.TestApiInterceptor;
import ua.dalrolor.ternopiltest.tmd.data.server.TestService;
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApi;
import ua.dalrolor.ternopiltest.tmd.data.server.api.TestApiMethods;
import ua.dalrolor.ternopiltest.tmd.data.user.UserDataStore;
import ua.dalrolor.ternopiltest.tmd.data.user.UserManager;
import ua.dalrolor.ternopiltest.tmd.di.module.ApplicationModule;
import ua.dalrolor.ternopiltest.tmd.di.module.ApplicationModule_ProvideContextFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule;
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule_ProvideDatabaseFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule_ProvideFileDBManagerFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule_ProvideFileDaoFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule_ProvideSubjectDBManagerFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule_ProvideSubjectDaoFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule_ProvideTestDBManagerFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.DatabaseModule_ProvideTestDaoFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.ExamResultModule;
import ua.dalrolor.ternopiltest.tmd.di.module.ExamResultModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.ExamTestModule;
import ua.dalrolor.ternopiltest.tmd.di.module.ExamTestModule_ProvideInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.ExamTestModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.LoginModule;
import ua.dalrolor.ternopiltest.tmd.di.module.LoginModule_ProvideInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.LoginModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.MainModule;
import ua.dalrolor.ternopiltest.tmd.di.module.MainModule_ProvideMainInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.MainModule_ProvideMainPresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.MenuModule;
import ua.dalrolor.ternopiltest.tmd.di.module.MenuModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.MistakesModule;
import ua.dalrolor.ternopiltest.tmd.di.module.MistakesModule_ProvideInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.MistakesModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.NoKeyModule;
import ua.dalrolor.ternopiltest.tmd.di.module.NoKeyModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.OfflineManagerModule;
import ua.dalrolor.ternopiltest.tmd.di.module.OfflineManagerModule_ProvideOfflineManagerFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.SearchModule;
import ua.dalrolor.ternopiltest.tmd.di.module.SearchModule_ProvideInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.SearchModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.SettingModule;
import ua.dalrolor.ternopiltest.tmd.di.module.SettingModule_ProvideInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.SettingModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.SubMenuModule;
import ua.dalrolor.ternopiltest.tmd.di.module.SubMenuModule_ProvideSubMenuInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.SubMenuModule_ProvideSubMenuPresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.SubjectListModule;
import ua.dalrolor.ternopiltest.tmd.di.module.SubjectListModule_ProvideInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.SubjectListModule_ProvidePresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule;
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule_ProvideApiMethodsFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule_ProvideConverterFactoryFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule_ProvideObjectMapperFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule_ProvideOkHttpClientFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule_ProvideRetrofitFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule_ProvideTestApiFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestApiModule_ProvideTestApiInterceptorFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestModule;
import ua.dalrolor.ternopiltest.tmd.di.module.TestModule_ProvideTestInteractFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestModule_ProvideTestPresenterFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.TestServiceModule;
import ua.dalrolor.ternopiltest.tmd.di.module.TestServiceModule_ProvideTestServiceFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.UserManagerModule;
import ua.dalrolor.ternopiltest.tmd.di.module.UserManagerModule_ProvideSharedPreferencesFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.UserManagerModule_ProvideUserDataStoreFactory;
import ua.dalrolor.ternopiltest.tmd.di.module.UserManagerModule_ProvideUserManagerFactory;
import ua.dalrolor.ternopiltest.tmd.interact.ExamTestInteract;
import ua.dalrolor.ternopiltest.tmd.interact.LoginInteract;
import ua.dalrolor.ternopiltest.tmd.interact.MainInteract;
import ua.dalrolor.ternopiltest.tmd.interact.MistakesInteract;
import ua.dalrolor.ternopiltest.tmd.interact.SearchInteract;
import ua.dalrolor.ternopiltest.tmd.interact.SettingInteract;
import ua.dalrolor.ternopiltest.tmd.interact.SubMenuInteract;
import ua.dalrolor.ternopiltest.tmd.interact.SubjectListInteract;
import ua.dalrolor.ternopiltest.tmd.interact.TestInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamTestPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.LoginPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MainPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MenuPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MistakesPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.NoKeyPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SearchPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SettingPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubMenuPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubjectListPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter;

/**
 * Every provider here is wrapped by DoubleCheck, which calls its factory on the first get() only
 * and returns the cached object afterwards. It locks on that first call, so two threads asking at
 * the same moment still receive one instance. Nothing in this class builds an object eagerly, so
 * startup cost is paid on the first real request for a presenter.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * These fields are written once, in initialize(), and read later by the inner component classes.
   * They are not final, so they must be filled before any screen component exists. That holds
   * because the constructor runs initialize() before returning, and the factory methods can only
   * be reached on a finished instance.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<UserDataStore> provideUserDataStoreProvider;

  /**
   * The most widely shared provider: the request interceptor, the test service and the Main,
   * Login, Test, ExamTest, Search, Setting and Mistakes components all read it. Because it is
   * cached, they all see the same UserManager object.
   */
  private Provider<UserManager> provideUserManagerProvider;

  /**
   * Fed by the cached user manager and consumed only by the OkHttp client provider below.
   */
  private Provider<TestApiInterceptor> provideTestApiInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ObjectMapper> provideObjectMapperProvider;

  private Provider<JacksonConverterFactory> provideConverterFactoryProvider;

  /**
   * Built from both the OkHttp client and the Jackson converter providers; it is the single input
   * of the API methods provider.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<TestApiMethods> provideApiMethodsProvider;

  private Provider<TestApi> provideTestApiProvider;

  /**
   * Shared by the Login, SubMenu, Test, SubjectList, ExamTest, Search, Setting and Mistakes
   * components. The Menu, NoKey and ExamResult components do not touch it.
   */
  private Provider<TestService> provideTestServiceProvider;

  /**
   * The single input of all three DAO providers. Since it is cached, the subject, file and test
   * DAOs are all drawn from one database instance rather than one each.
   */
  private Provider<ApplicationDatabase> provideDatabaseProvider;

  private Provider<SubjectDao> provideSubjectDaoProvider;

  private Provider<SubjectDBManager> provideSubjectDBManagerProvider;

  private Provider<FileDao> provideFileDaoProvider;

  private Provider<FileDBManager> provideFileDBManagerProvider;

  private Provider<TestDao> provideTestDaoProvider;

  private Provider<TestDBManager> provideTestDBManagerProvider;

  /**
   * Among the screen components only SettingComponentImpl reads this provider; nothing else in
   * this class consumes it.
   */
  private Provider<OfflineManager> provideOfflineManagerProvider;

  /**
   * Private, so builder().build() is the only way in; that path guarantees every module field is
   * non-null before initialize() reads them.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; builders share no state with each other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments is a hard rule: each factory receives the field values that exist at the
   * moment it is created. Moving a line above one of the providers it takes would pass a field
   * that is still null. For example, moving the Retrofit assignment above the OkHttp client
   * assignment would hand it an unset client provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Comes first because both the shared-preferences branch and the database branch are built on
    // it.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // Start of the user chain: preferences come from the context, the data store from preferences,
    // and the user manager from the data store. The three assignments must stay in this order.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            UserManagerModule_ProvideSharedPreferencesFactory.create(
                builder.userManagerModule, provideContextProvider));

    this.provideUserDataStoreProvider =
        DoubleCheck.provider(
            UserManagerModule_ProvideUserDataStoreFactory.create(
                builder.userManagerModule, provideSharedPreferencesProvider));

    this.provideUserManagerProvider =
        DoubleCheck.provider(
            UserManagerModule_ProvideUserManagerFactory.create(
                builder.userManagerModule, provideUserDataStoreProvider));

    // The network branch joins the user branch here: the interceptor takes the user manager
    // provider, so it must follow it.
    this.provideTestApiInterceptorProvider =
        DoubleCheck.provider(
            TestApiModule_ProvideTestApiInterceptorFactory.create(
                builder.testApiModule, provideUserManagerProvider));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            TestApiModule_ProvideOkHttpClientFactory.create(
                builder.testApiModule, provideTestApiInterceptorProvider));

    // Depends on nothing but its module, so it could sit anywhere above the converter factory that
    // reads it.
    this.provideObjectMapperProvider =
        DoubleCheck.provider(TestApiModule_ProvideObjectMapperFactory.create(builder.testApiModule));

    this.provideConverterFactoryProvider =
        DoubleCheck.provider(
            TestApiModule_ProvideConverterFactoryFactory.create(
                builder.testApiModule, provideObjectMapperProvider));

    // Needs both the client and the converter providers. Both are already assigned above, which is
    // why this line comes after them.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            TestApiModule_ProvideRetrofitFactory.create(
                builder.testApiModule, provideOkHttpClientProvider, provideConverterFactoryProvider));

    // The API methods are made from Retrofit and then wrapped by the TestApi provider below,
    // giving a strict Retrofit, methods, TestApi sequence.
    this.provideApiMethodsProvider =
        DoubleCheck.provider(
            TestApiModule_ProvideApiMethodsFactory.create(builder.testApiModule, provideRetrofitProvider));

    this.provideTestApiProvider =
        DoubleCheck.provider(
            TestApiModule_ProvideTestApiFactory.create(builder.testApiModule, provideApiMethodsProvider));

    // Combines the API branch and the user branch, so it has to follow both the TestApi and the
    // user manager assignments.
    this.provideTestServiceProvider =
        DoubleCheck.provider(
            TestServiceModule_ProvideTestServiceFactory.create(
                builder.testServiceModule, provideTestApiProvider, provideUserManagerProvider));

    // The database branch is independent of the network branch; it only needs the context provider
    // and could be moved above the network lines without effect.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDatabaseFactory.create(builder.databaseModule, provideContextProvider));

    // Each DAO is created from the cached database provider and then feeds its own DB manager
    // provider. The subject, file and test pairs follow the same DAO-then-manager order.
    this.provideSubjectDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideSubjectDaoFactory.create(builder.databaseModule, provideDatabaseProvider));

    this.provideSubjectDBManagerProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideSubjectDBManagerFactory.create(
                builder.databaseModule, provideSubjectDaoProvider));

    this.provideFileDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideFileDaoFactory.create(builder.databaseModule, provideDatabaseProvider));

    this.provideFileDBManagerProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideFileDBManagerFactory.create(builder.databaseModule, provideFileDaoProvider));

    this.provideTestDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideTestDaoFactory.create(builder.databaseModule, provideDatabaseProvider));

    this.provideTestDBManagerProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideTestDBManagerFactory.create(builder.databaseModule, provideTestDaoProvider));

    // Last because it takes all three DB manager providers. Placing it earlier would pass fields
    // that are still null.
    this.provideOfflineManagerProvider =
        DoubleCheck.provider(
            OfflineManagerModule_ProvideOfflineManagerFactory.create(
                builder.offlineManagerModule,
                provideSubjectDBManagerProvider,
                provideFileDBManagerProvider,
                provideTestDBManagerProvider));
  }

  /**
   * Each call creates a new component with its own cached interactor and presenter. Calling this
   * twice yields two different MainPresenter objects, while both interactors share the one
   * UserManager held by this outer component.
   */
  @Override
  public MainComponent mainComponent(MainModule mainModule) {
    return new MainComponentImpl(mainModule);
  }

  /**
   * Same per-call rule: a new LoginComponentImpl, and therefore a new presenter, every time.
   */
  @Override
  public LoginComponent loginComponent(LoginModule loginModule) {
    return new LoginComponentImpl(loginModule);
  }

  @Override
  public MenuComponent menuComponent(MenuModule menuModule) {
    return new MenuComponentImpl(menuModule);
  }

  @Override
  public SubMenuComponent subMenuComponent(SubMenuModule subMenuModule) {
    return new SubMenuComponentImpl(subMenuModule);
  }

  @Override
  public TestComponent testComponent(TestModule testModule) {
    return new TestComponentImpl(testModule);
  }

  @Override
  public NoKeyComponent noKeyComponent(NoKeyModule noKeyModule) {
    return new NoKeyComponentImpl(noKeyModule);
  }

  /**
   * Like the others, the returned component keeps a reference to this outer instance, so its
   * shared objects live as long as this component does.
   */
  @Override
  public SubjectListComponent subjectListComponent(SubjectListModule subjectListModule) {
    return new SubjectListComponentImpl(subjectListModule);
  }

  @Override
  public ExamTestComponent examTestComponent(ExamTestModule examTestModule) {
    return new ExamTestComponentImpl(examTestModule);
  }

  @Override
  public SearchComponent searchComponent(SearchModule searchModule) {
    return new SearchComponentImpl(searchModule);
  }

  @Override
  public SettingComponent settingComponent(SettingModule settingModule) {
    return new SettingComponentImpl(settingModule);
  }

  @Override
  public MistakesComponent mistakesComponent(MistakesModule mistakesModule) {
    return new MistakesComponentImpl(mistakesModule);
  }

  @Override
  public ExamResultComponent examResultComponent(ExamResultModule examResultModule) {
    // Returns a component whose presenter uses only its module, with no app-wide providers
    // involved.
    return new ExamResultComponentImpl(examResultModule);
  }

  /**
   * Setters may be called in any order and more than once; the last value set wins. Only build()
   * checks for completeness.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private TestServiceModule testServiceModule;

    private TestApiModule testApiModule;

    private UserManagerModule userManagerModule;

    private DatabaseModule databaseModule;

    private OfflineManagerModule offlineManagerModule;

    private Builder() {}

    /**
     * Validates, then fills defaults, then constructs. The builder keeps its fields after
     * returning, so a second build() reuses the same module objects but gets separate DoubleCheck
     * caches, meaning a second database, user manager and so on.
     */
    public ApplicationComponent build() {
      // ApplicationModule has no default because every context-based object depends on it. A
      // missing one fails here with IllegalStateException rather than later on the first get().
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Each of the remaining modules is created with its no-argument constructor only when the
      // caller left it unset; a module passed in explicitly is never replaced.
      if (userManagerModule == null) {
        this.userManagerModule = new UserManagerModule();
      }
      if (testApiModule == null) {
        this.testApiModule = new TestApiModule();
      }
      if (testServiceModule == null) {
        this.testServiceModule = new TestServiceModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (offlineManagerModule == null) {
        this.offlineManagerModule = new OfflineManagerModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once, so a null cannot be stored and then
     * silently swapped for a default in build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder testServiceModule(TestServiceModule testServiceModule) {
      this.testServiceModule = Preconditions.checkNotNull(testServiceModule);
      return this;
    }

    public Builder testApiModule(TestApiModule testApiModule) {
      this.testApiModule = Preconditions.checkNotNull(testApiModule);
      return this;
    }

    public Builder userManagerModule(UserManagerModule userManagerModule) {
      this.userManagerModule = Preconditions.checkNotNull(userManagerModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder offlineManagerModule(OfflineManagerModule offlineManagerModule) {
      this.offlineManagerModule = Preconditions.checkNotNull(offlineManagerModule);
      return this;
    }
  }

  /**
   * Non-static inner class, so it reads the outer provider fields directly. Its interactor depends
   * only on the shared user manager.
   */
  private final class MainComponentImpl implements MainComponent {
    private MainModule mainModule;

    private Provider<MainInteract> provideMainInteractProvider;

    private Provider<MainPresenter> provideMainPresenterProvider;

    private MainComponentImpl(MainModule mainModule) {

      initialize(mainModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule mainModule) {
      // A null module fails here with NullPointerException, so mainComponent(null) fails when the
      // component is created, not on the first presenter request.
      this.mainModule = Preconditions.checkNotNull(mainModule);

      // Cached per component: every presenter made by this component shares this one interactor.
      this.provideMainInteractProvider =
          DoubleCheck.provider(
              MainModule_ProvideMainInteractFactory.create(mainModule, provideUserManagerProvider));

      this.provideMainPresenterProvider =
          DoubleCheck.provider(
              MainModule_ProvideMainPresenterFactory.create(mainModule, provideMainInteractProvider));
    }

    /**
     * Returns the same presenter on every call within one component instance; a fresh one needs a
     * fresh mainComponent() call.
     */
    @Override
    public MainPresenter mainPresenter() {
      return provideMainPresenterProvider.get();
    }
  }

  /**
   * Its interactor is wired to both the shared test service and the shared user manager. Any
   * network objects behind them therefore come from the outer caches, not new copies.
   */
  private final class LoginComponentImpl implements LoginComponent {
    private LoginModule loginModule;

    private Provider<LoginInteract> provideInteractProvider;

    private Provider<LoginPresenter> providePresenterProvider;

    private LoginComponentImpl(LoginModule loginModule) {

      initialize(loginModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);

      this.provideInteractProvider =
          DoubleCheck.provider(
              LoginModule_ProvideInteractFactory.create(
                  loginModule, provideTestServiceProvider, provideUserManagerProvider));

      this.providePresenterProvider =
          DoubleCheck.provider(
              LoginModule_ProvidePresenterFactory.create(loginModule, provideInteractProvider));
    }

    @Override
    public LoginPresenter loginPresenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * The presenter is created from the module alone; no app-wide object is injected into this
   * screen.
   */
  private final class MenuComponentImpl implements MenuComponent {
    private MenuModule menuModule;

    private Provider<MenuPresenter> providePresenterProvider;

    private MenuComponentImpl(MenuModule menuModule) {

      initialize(menuModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MenuModule menuModule) {
      this.menuModule = Preconditions.checkNotNull(menuModule);

      this.providePresenterProvider =
          DoubleCheck.provider(MenuModule_ProvidePresenterFactory.create(menuModule));
    }

    @Override
    public MenuPresenter menuPresenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * The interactor takes only the shared test service, not the user manager.
   */
  private final class SubMenuComponentImpl implements SubMenuComponent {
    private Provider<SubMenuInteract> provideSubMenuInteractProvider;

    private Provider<SubMenuPresenter> provideSubMenuPresenterProvider;

    private SubMenuModule subMenuModule;

    private SubMenuComponentImpl(SubMenuModule subMenuModule) {

      initialize(subMenuModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubMenuModule subMenuModule) {
      this.subMenuModule = Preconditions.checkNotNull(subMenuModule);

      this.provideSubMenuInteractProvider =
          DoubleCheck.provider(
              SubMenuModule_ProvideSubMenuInteractFactory.create(
                  subMenuModule, provideTestServiceProvider));

      this.provideSubMenuPresenterProvider =
          DoubleCheck.provider(
              SubMenuModule_ProvideSubMenuPresenterFactory.create(
                  subMenuModule, provideSubMenuInteractProvider));
    }

    @Override
    public SubMenuPresenter subMenuPresenter() {
      return provideSubMenuPresenterProvider.get();
    }
  }

  /**
   * The interactor takes the shared test service and user manager, in that argument order.
   */
  private final class TestComponentImpl implements TestComponent {
    private Provider<TestInteract> provideTestInteractProvider;

    private Provider<TestPresenter> provideTestPresenterProvider;

    private TestModule testModule;

    private TestComponentImpl(TestModule testModule) {

      initialize(testModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TestModule testModule) {
      this.testModule = Preconditions.checkNotNull(testModule);

      // Created before the presenter provider because the presenter factory below receives this
      // field.
      this.provideTestInteractProvider =
          DoubleCheck.provider(
              TestModule_ProvideTestInteractFactory.create(
                  testModule, provideTestServiceProvider, provideUserManagerProvider));

      this.provideTestPresenterProvider =
          DoubleCheck.provider(
              TestModule_ProvideTestPresenterFactory.create(testModule, provideTestInteractProvider));
    }

    @Override
    public TestPresenter testPresenter() {
      return provideTestPresenterProvider.get();
    }
  }

  /**
   * Like the menu component, this one relies on its module only and shares nothing with the outer
   * graph.
   */
  private final class NoKeyComponentImpl implements NoKeyComponent {
    private NoKeyModule noKeyModule;

    private Provider<NoKeyPresenter> providePresenterProvider;

    private NoKeyComponentImpl(NoKeyModule noKeyModule) {

      initialize(noKeyModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NoKeyModule noKeyModule) {
      this.noKeyModule = Preconditions.checkNotNull(noKeyModule);

      this.providePresenterProvider =
          DoubleCheck.provider(NoKeyModule_ProvidePresenterFactory.create(noKeyModule));
    }

    @Override
    public NoKeyPresenter noKeyPresenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * The interactor depends on the shared test service alone.
   */
  private final class SubjectListComponentImpl implements SubjectListComponent {
    private Provider<SubjectListInteract> provideInteractProvider;

    private Provider<SubjectListPresenter> providePresenterProvider;

    private SubjectListModule subjectListModule;

    private SubjectListComponentImpl(SubjectListModule subjectListModule) {

      initialize(subjectListModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SubjectListModule subjectListModule) {
      this.subjectListModule = Preconditions.checkNotNull(subjectListModule);

      this.provideInteractProvider =
          DoubleCheck.provider(
              SubjectListModule_ProvideInteractFactory.create(
                  subjectListModule, provideTestServiceProvider));

      this.providePresenterProvider =
          DoubleCheck.provider(
              SubjectListModule_ProvidePresenterFactory.create(
                  subjectListModule, provideInteractProvider));
    }

    @Override
    public SubjectListPresenter subjectListPresenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * Has the same dependency shape as the test component: test service plus user manager feeding
   * one cached interactor.
   */
  private final class ExamTestComponentImpl implements ExamTestComponent {
    private ExamTestModule examTestModule;

    private Provider<ExamTestInteract> provideInteractProvider;

    private Provider<ExamTestPresenter> providePresenterProvider;

    private ExamTestComponentImpl(ExamTestModule examTestModule) {

      initialize(examTestModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExamTestModule examTestModule) {
      this.examTestModule = Preconditions.checkNotNull(examTestModule);

      this.provideInteractProvider =
          DoubleCheck.provider(
              ExamTestModule_ProvideInteractFactory.create(
                  examTestModule, provideTestServiceProvider, provideUserManagerProvider));

      this.providePresenterProvider =
          DoubleCheck.provider(
              ExamTestModule_ProvidePresenterFactory.create(
                  examTestModule, provideInteractProvider));
    }

    @Override
    public ExamTestPresenter examTestPresenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * The interactor takes the shared test service and user manager, so search works against the
   * same user state the login screen changed.
   */
  private final class SearchComponentImpl implements SearchComponent {
    private Provider<SearchInteract> provideInteractProvider;

    private Provider<SearchPresenter> providePresenterProvider;

    private SearchModule searchModule;

    private SearchComponentImpl(SearchModule searchModule) {

      initialize(searchModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);

      this.provideInteractProvider =
          DoubleCheck.provider(
              SearchModule_ProvideInteractFactory.create(
                  searchModule, provideTestServiceProvider, provideUserManagerProvider));

      this.providePresenterProvider =
          DoubleCheck.provider(
              SearchModule_ProvidePresenterFactory.create(searchModule, provideInteractProvider));
    }

    @Override
    public SearchPresenter searchPresenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * The only screen component that uses the offline manager. Its interactor therefore reaches both
   * the network branch, through the test service, and the database branch, through the offline
   * manager.
   */
  private final class SettingComponentImpl implements SettingComponent {
    private Provider<SettingInteract> provideInteractProvider;

    private Provider<SettingPresenter> providePresenterProvider;

    private SettingModule settingModule;

    private SettingComponentImpl(SettingModule settingModule) {

      initialize(settingModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);

      // Arguments follow the factory's parameter order: user manager, offline manager, then test
      // service.
      this.provideInteractProvider =
          DoubleCheck.provider(
              SettingModule_ProvideInteractFactory.create(
                  settingModule,
                  provideUserManagerProvider,
                  provideOfflineManagerProvider,
                  provideTestServiceProvider));

      this.providePresenterProvider =
          DoubleCheck.provider(
              SettingModule_ProvidePresenterFactory.create(settingModule, provideInteractProvider));
    }

    @Override
    public SettingPresenter settingPresenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * The interactor takes the shared test service and user manager.
   */
  private final class MistakesComponentImpl implements MistakesComponent {
    private MistakesModule mistakesModule;

    private Provider<MistakesInteract> provideInteractProvider;

    private Provider<MistakesPresenter> providePresenterProvider;

    private MistakesComponentImpl(MistakesModule mistakesModule) {

      initialize(mistakesModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MistakesModule mistakesModule) {
      this.mistakesModule = Preconditions.checkNotNull(mistakesModule);

      this.provideInteractProvider =
          DoubleCheck.provider(
              MistakesModule_ProvideInteractFactory.create(
                  mistakesModule, provideTestServiceProvider, provideUserManagerProvider));

      this.providePresenterProvider =
          DoubleCheck.provider(
              MistakesModule_ProvidePresenterFactory.create(
                  mistakesModule, provideInteractProvider));
    }

    @Override
    public MistakesPresenter mistakesPresenter() {
      return providePresenterProvider.get();
    }
  }

  /**
   * The presenter is built from the module alone, so results shown here depend only on what the
   * module was constructed with.
   */
  private final class ExamResultComponentImpl implements ExamResultComponent {
    private ExamResultModule examResultModule;

    private Provider<ExamResultPresenter> providePresenterProvider;

    private ExamResultComponentImpl(ExamResultModule examResultModule) {

      initialize(examResultModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ExamResultModule examResultModule) {
      this.examResultModule = Preconditions.checkNotNull(examResultModule);

      this.providePresenterProvider =
          DoubleCheck.provider(
              ExamResultModule_ProvidePresenterFactory.create(examResultModule));
    }

    /**
     * Returns one cached presenter per component instance, matching every other component in this
     * class.
     */
    @Override
    public ExamResultPresenter examResultPresenter() {
      return providePresenterProvider.get();
    }
  }
}
