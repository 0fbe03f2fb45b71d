/*
 * Sets the mPresenter field of an existing SCQuickSignInActivity. injectMembers takes a presenter
 * from the stored provider and passes it to injectPresenter, which writes the field directly.
 */
package io.peldatia.android.modules.login.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor;
import io.peldatia.android.modules.login.presenter.SCQuickSignInPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCQuickSignInActivity_MembersInjector implements MembersInjector<SCQuickSignInActivity> {
  private final Provider<SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor>> presenterProvider;

  public SCQuickSignInActivity_MembersInjector(
      Provider<SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCQuickSignInActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation string names the exact field written below. Renaming the activity's field
  // requires both the string and the assignment to change.
  @InjectedFieldSignature("io.peldatia.android.modules.login.view.SCQuickSignInActivity.mPresenter")
  public static void injectPresenter(SCQuickSignInActivity instance,
      SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor> presenter) {
    instance.mPresenter = presenter;
  }
}
