/*
 * Fills the mPresenter field of an SCWifiCheckActivity from a Provider. injectMembers fetches one
 * presenter per call and hands it to injectPresenter, which assigns the field directly, so
 * mPresenter must stay reachable from this package.
 */
package io.peldatia.android.modules.commons.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.commons.interactor.ISCWifiCheckInteractor;
import io.peldatia.android.modules.commons.presenter.ISCWifiCheckPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCWifiCheckActivity_MembersInjector implements MembersInjector<SCWifiCheckActivity> {
  private final Provider<ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>> presenterProvider;

  public SCWifiCheckActivity_MembersInjector(
      Provider<ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCWifiCheckActivity> create(
      Provider<ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor>> presenterProvider) {
    return new SCWifiCheckActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCWifiCheckActivity instance) {
    // The provider is asked again on each call, so injecting the same activity twice replaces the
    // presenter stored the first time.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.commons.view.SCWifiCheckActivity.mPresenter")
  public static void injectPresenter(
      SCWifiCheckActivity instance,
      ISCWifiCheckPresenter<ISCWifiCheckView, ISCWifiCheckInteractor> presenter) {
    // Plain assignment with no null check: whatever the provider returned is stored as is.
    instance.mPresenter = presenter;
  }
}
