/*
 * Supplies SearchPresenter objects by passing a SearchInteract from the stored provider into
 * SearchModule.providePresenter. get() and the static provideInstance share one path that ends in
 * proxyProvidePresenter, where a null module result becomes a NullPointerException with a fixed
 * message.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.SearchInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SearchPresenter;

public final class SearchModule_ProvidePresenterFactory implements Factory<SearchPresenter> {
  private final SearchModule module;

  private final Provider<SearchInteract> searchInteractProvider;

  public SearchModule_ProvidePresenterFactory(SearchModule module,
      Provider<SearchInteract> searchInteractProvider) {
    this.module = module;
    this.searchInteractProvider = searchInteractProvider;
  }

  @Override
  public SearchPresenter get() {
    return provideInstance(module, searchInteractProvider);
  }

  /**
   * The interact is looked up here on every call rather than in the constructor, so create() does
   * no work beyond storing references.
   */
  public static SearchPresenter provideInstance(SearchModule module,
      Provider<SearchInteract> searchInteractProvider) {
    return proxyProvidePresenter(module, searchInteractProvider.get());
  }

  public static SearchModule_ProvidePresenterFactory create(SearchModule module,
      Provider<SearchInteract> searchInteractProvider) {
    return new SearchModule_ProvidePresenterFactory(module, searchInteractProvider);
  }

  public static SearchPresenter proxyProvidePresenter(SearchModule instance,
      SearchInteract searchInteract) {
    return Preconditions.checkNotNull(instance.providePresenter(searchInteract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
