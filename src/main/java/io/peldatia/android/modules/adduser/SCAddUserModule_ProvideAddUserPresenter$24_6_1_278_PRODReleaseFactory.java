/*
 * Exposes the add-user presenter as ISCAddUserPresenter, with the view and interactor interfaces
 * as type arguments. Each get obtains a concrete SCAddUserPresenter from presenterProvider and
 * passes it to SCAddUserModule.provideAddUserPresenter. It returns that result after a null check.
 * SCAddUserFragment_MembersInjector asks for a provider of this same interface type to fill the
 * fragment's mPresenter field.
 */
package io.peldatia.android.modules.adduser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor;
import io.peldatia.android.modules.adduser.presenter.ISCAddUserPresenter;
import io.peldatia.android.modules.adduser.presenter.SCAddUserPresenter;
import io.peldatia.android.modules.adduser.view.ISCAddUserView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAddUserModule_ProvideAddUserPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>> {
  private SCAddUserModule module;

  /**
   * The type arguments must match the module method's parameter exactly, so a presenter typed with
   * other view or interactor parameters would not fit this provider.
   */
  private Provider<SCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>> presenterProvider;

  public SCAddUserModule_ProvideAddUserPresenter$24_6_1_278_PRODReleaseFactory(
      SCAddUserModule module,
      Provider<SCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor> get() {
    return provideAddUserPresenter(module, presenterProvider.get());
  }

  /**
   * A null from the module throws NullPointerException instead of being returned.
   */
  public static ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor> provideAddUserPresenter(
      SCAddUserModule instance,
      SCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddUserPresenter(presenter));
  }
}
