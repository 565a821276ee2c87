/*
 * Supplies SubMenuPresenter objects by feeding a SubMenuInteract from the stored provider into
 * SubMenuModule.provideSubMenuPresenter. Control runs from get() through the static
 * provideInstance to proxyProvideSubMenuPresenter. That last step wraps the module call in a null
 * check that throws a NullPointerException with a fixed message. Because the provider is resolved
 * inside provideInstance, the interact is requested on every get(), not once at construction.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.SubMenuInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SubMenuPresenter;

public final class SubMenuModule_ProvideSubMenuPresenterFactory implements Factory<SubMenuPresenter> {
  private final SubMenuModule module;

  private final Provider<SubMenuInteract> subMenuInteractProvider;

  public SubMenuModule_ProvideSubMenuPresenterFactory(SubMenuModule module,
      Provider<SubMenuInteract> subMenuInteractProvider) {
    this.module = module;
    this.subMenuInteractProvider = subMenuInteractProvider;
  }

  @Override
  public SubMenuPresenter get() {
    return provideInstance(module, subMenuInteractProvider);
  }

  public static SubMenuPresenter provideInstance(SubMenuModule module,
      Provider<SubMenuInteract> subMenuInteractProvider) {
    return proxyProvideSubMenuPresenter(module, subMenuInteractProvider.get());
  }

  /**
   * Only stores the references; no dependency is resolved until get() is called.
   */
  public static SubMenuModule_ProvideSubMenuPresenterFactory create(SubMenuModule module,
      Provider<SubMenuInteract> subMenuInteractProvider) {
    return new SubMenuModule_ProvideSubMenuPresenterFactory(module, subMenuInteractProvider);
  }

  public static SubMenuPresenter proxyProvideSubMenuPresenter(SubMenuModule instance,
      SubMenuInteract subMenuInteract) {
    return Preconditions.checkNotNull(instance.provideSubMenuPresenter(subMenuInteract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
