/*
 * Sets the mPresenter field on an SCCountKeySelectionActivity instance. injectMembers requests a
 * single SCCountKeyPresenter from the stored provider and forwards it to the static
 * injectPresenter, which assigns it directly to the field. The assignment needs mPresenter to be
 * accessible from this package, so it cannot be private. The static method also lets callers
 * inject a presenter they built themselves.
 */
package io.peldatia.android.modules.countkey.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor;
import io.peldatia.android.modules.countkey.presenter.SCCountKeyPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCCountKeySelectionActivity_MembersInjector implements MembersInjector<SCCountKeySelectionActivity> {
  private final Provider<SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>> presenterProvider;

  public SCCountKeySelectionActivity_MembersInjector(
      Provider<SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCCountKeySelectionActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity.mPresenter")
  public static void injectPresenter(SCCountKeySelectionActivity instance,
      SCCountKeyPresenter<ISCCountKeyView, ISCCountKeyInteractor> presenter) {
    // Any value the field held before is overwritten, including one set by a previous injection.
    instance.mPresenter = presenter;
  }
}
