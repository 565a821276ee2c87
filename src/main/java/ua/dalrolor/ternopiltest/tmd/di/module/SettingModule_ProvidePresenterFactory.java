/*
 * Supplies SettingPresenter objects by passing a SettingInteract from the stored provider into
 * SettingModule.providePresenter. get() delegates to the static provideInstance, which resolves
 * the provider at call time and calls proxyProvidePresenter. That last step throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package ua.dalrolor.ternopiltest.tmd.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.dalrolor.ternopiltest.tmd.interact.SettingInteract;
import ua.dalrolor.ternopiltest.tmd.presentation.presenter.SettingPresenter;

public final class SettingModule_ProvidePresenterFactory implements Factory<SettingPresenter> {
  private final SettingModule module;

  private final Provider<SettingInteract> settingInteractProvider;

  /**
   * Stores both references without checks, so a null module or provider shows up only when get()
   * runs, as a NullPointerException.
   */
  public SettingModule_ProvidePresenterFactory(SettingModule module,
      Provider<SettingInteract> settingInteractProvider) {
    this.module = module;
    this.settingInteractProvider = settingInteractProvider;
  }

  @Override
  public SettingPresenter get() {
    return provideInstance(module, settingInteractProvider);
  }

  public static SettingPresenter provideInstance(SettingModule module,
      Provider<SettingInteract> settingInteractProvider) {
    return proxyProvidePresenter(module, settingInteractProvider.get());
  }

  public static SettingModule_ProvidePresenterFactory create(SettingModule module,
      Provider<SettingInteract> settingInteractProvider) {
    return new SettingModule_ProvidePresenterFactory(module, settingInteractProvider);
  }

  public static SettingPresenter proxyProvidePresenter(SettingModule instance,
      SettingInteract settingInteract) {
    return Preconditions.checkNotNull(instance.providePresenter(settingInteract), "Cannot return null from a non-@Nullable @Provides method");
  }
}
