/*
 * Fills in the presenter of an SCConfirmInventoryActivity that already exists. injectMembers takes
 * one presenter from the stored provider and passes it to injectPresenter, which writes it
 * straight into the activity's mPresenter field. This direct field access means mPresenter must
 * stay visible inside the package; making it private would stop this class from compiling. This
 * code leaves the field untouched until injectMembers runs.
 */
package io.peldatia.android.modules.countkey.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCConfirmInventoryInteractor;
import io.peldatia.android.modules.countkey.presenter.SCConfirmInventoryPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCConfirmInventoryActivity_MembersInjector implements MembersInjector<SCConfirmInventoryActivity> {
  private final Provider<SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor>> presenterProvider;

  public SCConfirmInventoryActivity_MembersInjector(
      Provider<SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCConfirmInventoryActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // The annotation records the fully qualified field that the assignment below writes, so both
  // name the same member.
  @InjectedFieldSignature("io.peldatia.android.modules.countkey.view.SCConfirmInventoryActivity.mPresenter")
  public static void injectPresenter(SCConfirmInventoryActivity instance,
      SCConfirmInventoryPresenter<ISCConfirmInventoryView, ISCConfirmInventoryInteractor> presenter) {
    instance.mPresenter = presenter;
  }
}
