/*
 * Supplies SCHandCountActivity with its presenter once the activity has been created.
 * injectMembers pulls a concrete SCHandCountPresenter from presenterProvider and stores it through
 * injectPresenter. The static create and injectPresenter let callers build the injector or set the
 * field without going through the instance method.
 */
package io.peldatia.android.modules.handcount.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor;
import io.peldatia.android.modules.handcount.presenter.SCHandCountPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCHandCountActivity_MembersInjector implements MembersInjector<SCHandCountActivity> {
  private final Provider<SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>> presenterProvider;

  public SCHandCountActivity_MembersInjector(
      Provider<SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCHandCountActivity> create(
      Provider<SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>> presenterProvider) {
    return new SCHandCountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCHandCountActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.handcount.view.SCHandCountActivity.mPresenter")
  public static void injectPresenter(SCHandCountActivity instance,
      SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor> presenter) {
    // The target field here is mPresenter, not presenter as in the other activities, which matches
    // the InjectedFieldSignature above. The field must be reachable from this package.
    instance.mPresenter = presenter;
  }
}
