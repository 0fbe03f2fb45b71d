/*
 * Fills the mPresenter field of an SCSettingsFragment. The presenter comes from a Provider held
 * since construction, and injectMembers reads it once per fragment. injectPresenter then stores
 * the value with a direct field write, so the field must be accessible in this package. The static
 * injectPresenter also lets callers assign a presenter they already have.
 */
package io.peldatia.android.modules.settings.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.settings.interactor.ISCSettingsInteractor;
import io.peldatia.android.modules.settings.presenter.ISCSettingsPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCSettingsFragment_MembersInjector implements MembersInjector<SCSettingsFragment> {
  /**
   * Supplies presenters typed against ISCSettingsView and ISCSettingsInteractor, the same
   * parameterization the fragment field declares.
   */
  private final Provider<ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>> presenterProvider;

  public SCSettingsFragment_MembersInjector(
      Provider<ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCSettingsFragment> create(
      Provider<ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor>> presenterProvider) {
    return new SCSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCSettingsFragment instance) {
    // Resolves the provider on each call rather than caching a presenter in this injector.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null presenter is stored as is and any earlier value
   * is replaced.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.settings.view.SCSettingsFragment.mPresenter")
  public static void injectPresenter(SCSettingsFragment instance,
      ISCSettingsPresenter<ISCSettingsView, ISCSettingsInteractor> presenter) {
    instance.mPresenter = presenter;
  }
}
