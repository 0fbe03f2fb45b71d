/*
 * Injects a presenter into an SCStoreSelectionActivity after the activity exists. injectMembers
 * draws one SCStoreSelectionPresenter from the provider given at construction and passes it to
 * injectPresenter, which stores it in the activity's mPresenter field by direct assignment. That
 * assignment needs the field to be non-private and visible to the package. Calling injectMembers a
 * second time replaces the stored presenter with whatever the provider returns next.
 */
package io.peldatia.android.modules.countkey.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCStoreSelectionInteractor;
import io.peldatia.android.modules.countkey.presenter.SCStoreSelectionPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCStoreSelectionActivity_MembersInjector implements MembersInjector<SCStoreSelectionActivity> {
  private final Provider<SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor>> presenterProvider;

  public SCStoreSelectionActivity_MembersInjector(
      Provider<SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCStoreSelectionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  // The recorded field name matches the field assigned below.
  @InjectedFieldSignature("io.peldatia.android.modules.countkey.view.SCStoreSelectionActivity.mPresenter")
  public static void injectPresenter(SCStoreSelectionActivity instance,
      SCStoreSelectionPresenter<ISCStoreSelectionView, ISCStoreSelectionInteractor> presenter) {
    instance.mPresenter = presenter;
  }
}
