/*
 * Provides the quick sign-in presenter, typed by ISCQuickSignInView and ISCQuickSignInInteractor.
 * get obtains a concrete SCQuickSignInPresenter from presenterProvider and passes it to the
 * module's providePresenter. The result is returned once it has been checked for null. The static
 * provideQuickSignInPresenter carries that logic so it works with any presenter instance.
 */
package io.peldatia.android.modules.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCQuickSignInInteractor;
import io.peldatia.android.modules.login.presenter.ISCQuickSignInPresenter;
import io.peldatia.android.modules.login.presenter.SCQuickSignInPresenter;
import io.peldatia.android.modules.login.view.ISCQuickSignInView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCQuickSignInActivityModule_ProvideQuickSignInPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor>> {
  private SCQuickSignInActivityModule module;

  /**
   * This is the concrete presenter source, and the module receives exactly what it yields, with no
   * caching in the factory itself.
   */
  private Provider<SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor>> presenterProvider;

  public SCQuickSignInActivityModule_ProvideQuickSignInPresenter$24_6_1_278_PRODReleaseFactory(
      SCQuickSignInActivityModule module,
      Provider<SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor> get(
      ) {
    return provideQuickSignInPresenter(module, presenterProvider.get());
  }

  public static ISCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor> provideQuickSignInPresenter(
      SCQuickSignInActivityModule instance,
      SCQuickSignInPresenter<ISCQuickSignInView, ISCQuickSignInInteractor> presenter) {
    // A NullPointerException is thrown here when providePresenter returns null, so a missing
    // presenter fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
