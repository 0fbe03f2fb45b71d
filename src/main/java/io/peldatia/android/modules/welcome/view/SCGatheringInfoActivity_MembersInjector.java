/*
 * Fills mPresenter on an SCGatheringInfoActivity that already exists; injectMembers gets a
 * presenter from presenterProvider and routes it through the static injectPresenter, which does
 * the assignment.
 */
package io.peldatia.android.modules.welcome.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.welcome.interactor.ISCGatheringInfoInteractor;
import io.peldatia.android.modules.welcome.presenter.SCGatheringInfoPresenter;

import javax.inject.Provider;

/**
 * Fills the presenter field of an existing SCGatheringInfoActivity. This class does not create the
 * activity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCGatheringInfoActivity_MembersInjector implements MembersInjector<SCGatheringInfoActivity> {
  private final Provider<SCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor>> presenterProvider;

  public SCGatheringInfoActivity_MembersInjector(
      Provider<SCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCGatheringInfoActivity instance) {
    // The provider is asked on every call; whether each activity gets its own presenter depends on
    // how that provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity.mPresenter")
  public static void injectPresenter(SCGatheringInfoActivity instance,
      SCGatheringInfoPresenter<ISCGatheringInfoView, ISCGatheringInfoInteractor> presenter) {
    // Direct assignment needs mPresenter to be visible outside the class; calling injectPresenter
    // alone sets a presenter without the provider.
    instance.mPresenter = presenter;
  }
}
