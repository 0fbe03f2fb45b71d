/*
 * Fills the presenter field of an SCBummerActivity that already exists. injectMembers takes one
 * presenter from presenterProvider and writes it through injectPresenter. The activity must be
 * passed in before its code reads presenter, since nothing here runs on its own.
 */
package io.peldatia.android.modules.handcount.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor;
import io.peldatia.android.modules.handcount.presenter.ISCBummerPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCBummerActivity_MembersInjector implements MembersInjector<SCBummerActivity> {
  private final Provider<ISCBummerPresenter<ISCBummerView, ISCBummerInteractor>> presenterProvider;

  public SCBummerActivity_MembersInjector(
      Provider<ISCBummerPresenter<ISCBummerView, ISCBummerInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCBummerActivity> create(
      Provider<ISCBummerPresenter<ISCBummerView, ISCBummerInteractor>> presenterProvider) {
    return new SCBummerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCBummerActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.handcount.view.SCBummerActivity.presenter")
  public static void injectPresenter(SCBummerActivity instance,
      ISCBummerPresenter<ISCBummerView, ISCBummerInteractor> presenter) {
    // This is a direct field assignment, so SCBummerActivity.presenter must stay reachable from
    // this package. The InjectedFieldSignature string above names this same field.
    instance.presenter = presenter;
  }
}
