/*
 * Registry that answers Moxy's per-class lookups from three static maps filled once in a static
 * initializer. The maps are: presenter class to view-state provider, view class to its list of
 * presenter binders, and strategy class to one shared strategy instance. The first call to any of
 * the three getters initializes the class, which builds every provider, binder and strategy
 * listed, whichever one is asked for. After that the maps are only read. Lookups use the exact
 * Class object, so a subclass of a registered presenter or view does not find its parent's entry.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.dalrolor.ternopiltest.tmd.presentation.moxy.AddToEndSingleTagStrategy;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamResultPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamTestPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.ExamTestPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.LoginPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.LoginPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MainPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MainPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MenuPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MenuPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MistakesPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.MistakesPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.NoKeyPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.NoKeyPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SearchPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SearchPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SettingPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SettingPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubMenuPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubMenuPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubjectListPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubjectListPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.TestPresenter$$ViewStateProvider;
import ua.dalrolor.ternopiltest.tmd.ui.activity.MainActivity;
import ua.dalrolor.ternopiltest.tmd.ui.activity.MainActivity$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamResultFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamResultFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamTestFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.ExamTestFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.LoginFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.LoginFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MenuFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MenuFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MistakesFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.MistakesFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.NoKeyFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.NoKeyFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SearchFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SearchFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SettingFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SettingFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubMenuFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubjectListFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.SubjectListFragment$$PresentersBinder;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.TestFragment;
import ua.dalrolor.ternopiltest.tmd.ui.fragment.TestFragment$$PresentersBinder;

/**
 * Moxy calls these static methods by name: MvpPresenter's constructor for the view state,
 * MvpProcessor for the presenter binders and ViewCommands for the strategy instances. A class
 * missing from a map gets null.
 */
public final class MoxyReflector {
  /**
   * Twelve entries, one per presenter; each value is a ViewStateProvider stored as Object, so
   * getViewState casts it on the way out.
   */
  private static Map<Class<?>, Object> sViewStateProviders;

  /**
   * Keyed by the view class that owns the presenters; each list here holds exactly one binder.
   * Arrays.asList gives a fixed-size list, so callers can read or set items, but adding or
   * removing throws UnsupportedOperationException.
   */
  private static Map<Class<?>, List<Object>> sPresenterBinders;

  /**
   * Values are single instances, so every command that asks for the same strategy class gets the
   * same object and shares whatever state it keeps.
   */
  private static Map<Class<?>, Object> sStrategies;

  static {
    // The JVM runs this block once, under its class-initialization lock, before any static method
    // here can run, so the getters never see a half-filled map.
    sViewStateProviders = new HashMap<>();
    sViewStateProviders.put(ExamResultPresenter.class, new ExamResultPresenter$$ViewStateProvider());
    sViewStateProviders.put(ExamTestPresenter.class, new ExamTestPresenter$$ViewStateProvider());
    sViewStateProviders.put(LoginPresenter.class, new LoginPresenter$$ViewStateProvider());
    sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
    sViewStateProviders.put(MenuPresenter.class, new MenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(MistakesPresenter.class, new MistakesPresenter$$ViewStateProvider());
    sViewStateProviders.put(NoKeyPresenter.class, new NoKeyPresenter$$ViewStateProvider());
    sViewStateProviders.put(SearchPresenter.class, new SearchPresenter$$ViewStateProvider());
    sViewStateProviders.put(SettingPresenter.class, new SettingPresenter$$ViewStateProvider());
    sViewStateProviders.put(SubMenuPresenter.class, new SubMenuPresenter$$ViewStateProvider());
    sViewStateProviders.put(SubjectListPresenter.class, new SubjectListPresenter$$ViewStateProvider());
    sViewStateProviders.put(TestPresenter.class, new TestPresenter$$ViewStateProvider());

    // Twelve view classes are registered: MainActivity and eleven fragments, each with a single
    // binder.
    sPresenterBinders = new HashMap<>();
    sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(
        new MainActivity$$PresentersBinder()
    ));
    sPresenterBinders.put(ExamResultFragment.class, Arrays.<Object>asList(
        new ExamResultFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(ExamTestFragment.class, Arrays.<Object>asList(
        new ExamTestFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(LoginFragment.class, Arrays.<Object>asList(
        new LoginFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(MenuFragment.class, Arrays.<Object>asList(
        new MenuFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(MistakesFragment.class, Arrays.<Object>asList(
        new MistakesFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(NoKeyFragment.class, Arrays.<Object>asList(
        new NoKeyFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(SearchFragment.class, Arrays.<Object>asList(
        new SearchFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(SettingFragment.class, Arrays.<Object>asList(
        new SettingFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(SubMenuFragment.class, Arrays.<Object>asList(
        new SubMenuFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(SubjectListFragment.class, Arrays.<Object>asList(
        new SubjectListFragment$$PresentersBinder()
    ));
    sPresenterBinders.put(TestFragment.class, Arrays.<Object>asList(
        new TestFragment$$PresentersBinder()
    ));

    // Two strategies come from the Moxy library and AddToEndSingleTagStrategy from this app's moxy
    // package; each key is the class of the instance stored under it, so a lookup returns an
    // object of the class asked for.
    sStrategies = new HashMap<>();
    sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
    sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
    sStrategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
  }

  /**
   * Example: getViewState(LoginPresenter.class) finds the LoginPresenter$$ViewStateProvider put in
   * the static block and returns whatever that provider's getViewState gives.
   */
  public static Object getViewState(Class<?> presenterClass) {
    // The cast cannot fail for stored values, since every value put into this map is a
    // ViewStateProvider; a null from get passes the cast unchanged and is caught just below.
    ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
    if (viewStateProvider == null) {
      return null;
    }

    // The provider is asked again on every call, so whether callers get a fresh view state or a
    // shared one depends on the provider's own getViewState.
    return viewStateProvider.getViewState();
  }

  /**
   * Returns the stored list itself, the same object on every call for a given class.
   */
  public static List<Object> getPresenterBinders(Class<?> delegated) {
    return sPresenterBinders.get(delegated);
  }

  /**
   * Example: getStrategy(OneExecutionStateStrategy.class) returns the one instance made in the
   * static block, on every call.
   */
  public static Object getStrategy(Class<?> strategyClass) {
    return sStrategies.get(strategyClass);
  }
}
