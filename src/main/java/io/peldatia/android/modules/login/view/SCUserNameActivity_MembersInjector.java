/*
 * Sets the presenter field of an existing SCUserNameActivity. injectMembers fetches a presenter
 * from the stored provider and passes it to the static injectPresenter for a direct field
 * assignment.
 */
package io.peldatia.android.modules.login.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor;
import io.peldatia.android.modules.login.presenter.SCUserNamePresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCUserNameActivity_MembersInjector implements MembersInjector<SCUserNameActivity> {
  private final Provider<SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor>> presenterProvider;

  public SCUserNameActivity_MembersInjector(
      Provider<SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCUserNameActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // Unlike the other three login activities, the target field here is named presenter rather than
  // mPresenter. If that field is renamed, the annotation string and the assignment below must both
  // change.
  @InjectedFieldSignature("io.peldatia.android.modules.login.view.SCUserNameActivity.presenter")
  public static void injectPresenter(SCUserNameActivity instance,
      SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor> presenter) {
    instance.presenter = presenter;
  }
}
