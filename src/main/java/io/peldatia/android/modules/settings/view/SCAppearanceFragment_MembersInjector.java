/*
 * Sets the mPresenter field of an SCAppearanceFragment from a provider. injectMembers fetches one
 * presenter per call and delegates to the static injectPresenter, which does a plain field
 * assignment. The fragment must therefore already exist, and its field must be reachable from this
 * package.
 */
package io.peldatia.android.modules.settings.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.settings.interactor.ISCAppearanceInteractor;
import io.peldatia.android.modules.settings.presenter.ISCAppearancePresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCAppearanceFragment_MembersInjector implements MembersInjector<SCAppearanceFragment> {
  /**
   * Provider of the presenter typed with the interface pair ISCAppearanceView and
   * ISCAppearanceInteractor, matching the declared type of the fragment field.
   */
  private final Provider<ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>> presenterProvider;

  public SCAppearanceFragment_MembersInjector(
      Provider<ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCAppearanceFragment> create(
      Provider<ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor>> presenterProvider) {
    return new SCAppearanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCAppearanceFragment instance) {
    // The provider is asked anew on every injection, so two fragments get whatever the provider
    // returns on two calls.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the field this method writes. The assignment overwrites any presenter
   * already there, so injecting the same fragment twice replaces the first presenter.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.settings.view.SCAppearanceFragment.mPresenter")
  public static void injectPresenter(SCAppearanceFragment instance,
      ISCAppearancePresenter<ISCAppearanceView, ISCAppearanceInteractor> presenter) {
    instance.mPresenter = presenter;
  }
}
