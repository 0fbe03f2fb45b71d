/*
 * Sets the mPresenter field of an existing SCLoginActivity. injectMembers gets a presenter from
 * the provider and hands it to the static injectPresenter, which assigns it directly, so the field
 * must stay visible to this package.
 */
package io.peldatia.android.modules.login.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.login.interactor.ISCLoginInteractor;
import io.peldatia.android.modules.login.presenter.SCLoginPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SCLoginActivity_MembersInjector implements MembersInjector<SCLoginActivity> {
  private final Provider<SCLoginPresenter<ISCLoginView, ISCLoginInteractor>> presenterProvider;

  public SCLoginActivity_MembersInjector(
      Provider<SCLoginPresenter<ISCLoginView, ISCLoginInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCLoginActivity instance) {
    // The provider is asked once per injection, and any earlier field value is replaced.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.login.view.SCLoginActivity.mPresenter")
  public static void injectPresenter(SCLoginActivity instance,
      SCLoginPresenter<ISCLoginView, ISCLoginInteractor> presenter) {
    instance.mPresenter = presenter;
  }
}
