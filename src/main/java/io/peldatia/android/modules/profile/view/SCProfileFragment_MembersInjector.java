/*
 * Sets the mPresenter field of an existing SCProfileFragment from a presenter provider;
 * injectMembers fetches the presenter and delegates to the static injectPresenter.
 */
package io.peldatia.android.modules.profile.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor;
import io.peldatia.android.modules.profile.presenter.SCProfilePresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SCProfileFragment_MembersInjector implements MembersInjector<SCProfileFragment> {
  private final Provider<SCProfilePresenter<ISCProfileView, ISCProfileInteractor>> presenterProvider;

  public SCProfileFragment_MembersInjector(
      Provider<SCProfilePresenter<ISCProfileView, ISCProfileInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCProfileFragment instance) {
    // Each call fetches a presenter anew and overwrites mPresenter, so injecting twice can replace
    // the presenter the fragment already holds.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.profile.view.SCProfileFragment.mPresenter")
  public static void injectPresenter(SCProfileFragment instance,
      SCProfilePresenter<ISCProfileView, ISCProfileInteractor> presenter) {
    // A direct field write from another class in the same package requires mPresenter to be at
    // least package-visible.
    instance.mPresenter = presenter;
  }
}
