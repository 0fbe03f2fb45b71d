/*
 * Sets the mPresenter field of an SCWalkThroughActivity that already exists: injectMembers takes a
 * presenter from the provider and passes it to the static injectPresenter, which assigns it.
 */
package io.peldatia.android.modules.walkthrough.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.walkthrough.interactor.ISCWalkThroughInteractor;
import io.peldatia.android.modules.walkthrough.presenter.ISCWalkThroughPresenter;

import javax.inject.Provider;

/**
 * Fills the presenter field of an existing SCWalkThroughActivity. This class does not create the
 * activity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCWalkThroughActivity_MembersInjector implements MembersInjector<SCWalkThroughActivity> {
  private final Provider<ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor>> presenterProvider;

  public SCWalkThroughActivity_MembersInjector(
      Provider<ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCWalkThroughActivity instance) {
    // Each call asks the provider anew; whether that yields a fresh or a shared presenter is up to
    // the provider's binding.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity.mPresenter")
  public static void injectPresenter(SCWalkThroughActivity instance,
      ISCWalkThroughPresenter<ISCWalkThroughView, ISCWalkThroughInteractor> presenter) {
    // Assigns the field directly, so mPresenter must not be private; the static form also lets a
    // component inject a presenter it already holds.
    instance.mPresenter = presenter;
  }
}
