/*
 * Puts a presenter into an SCBadgesFragment that already exists. injectMembers pulls one presenter
 * from the stored provider and hands it to the static injectPresenter, which writes the fragment's
 * presenter field. create is a static shortcut for the constructor.
 */
package io.peldatia.android.modules.badges.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor;
import io.peldatia.android.modules.badges.presenter.ISCBadgesPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCBadgesFragment_MembersInjector implements MembersInjector<SCBadgesFragment> {
  private final Provider<ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>> presenterProvider;

  public SCBadgesFragment_MembersInjector(
      Provider<ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCBadgesFragment> create(
      Provider<ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor>> presenterProvider) {
    return new SCBadgesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCBadgesFragment instance) {
    // Running injection a second time replaces the field with whatever the provider returns at
    // that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation string names the target field, so it has to be kept in step with the field name
   * in SCBadgesFragment.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.badges.view.SCBadgesFragment.presenter")
  public static void injectPresenter(
      SCBadgesFragment instance,
      ISCBadgesPresenter<ISCBadgesView, ISCBadgesInteractor> presenter) {
    // This is a direct field write, so the field must stay reachable from this package.
    instance.presenter = presenter;
  }
}
