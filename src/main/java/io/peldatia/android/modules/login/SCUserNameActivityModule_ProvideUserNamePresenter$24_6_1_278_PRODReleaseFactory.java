/*
 * Provides the user-name presenter, typed by ISCUserNameView and ISCUserNameInteractor. get pulls
 * a concrete SCUserNamePresenter from presenterProvider, hands it to the module's providePresenter
 * and returns it after a null check. The conversion lives in the static provideUserNamePresenter,
 * so the factory instance only adds the stored module and provider.
 */
package io.peldatia.android.modules.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor;
import io.peldatia.android.modules.login.presenter.ISCUserNamePresenter;
import io.peldatia.android.modules.login.presenter.SCUserNamePresenter;
import io.peldatia.android.modules.login.view.ISCUserNameView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCUserNameActivityModule_ProvideUserNamePresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor>> {
  private SCUserNameActivityModule module;

  /**
   * Supplies the concrete presenter that providePresenter receives, and its type arguments must
   * match the interface that get returns.
   */
  private Provider<SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor>> presenterProvider;

  public SCUserNameActivityModule_ProvideUserNamePresenter$24_6_1_278_PRODReleaseFactory(
      SCUserNameActivityModule module,
      Provider<SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor> get() {
    // No result is cached, so repeated get calls reach the provider and the module each time.
    return provideUserNamePresenter(module, presenterProvider.get());
  }

  public static ISCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor> provideUserNamePresenter(
      SCUserNameActivityModule instance,
      SCUserNamePresenter<ISCUserNameView, ISCUserNameInteractor> presenter) {
    // A null from providePresenter ends in a NullPointerException thrown here.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
