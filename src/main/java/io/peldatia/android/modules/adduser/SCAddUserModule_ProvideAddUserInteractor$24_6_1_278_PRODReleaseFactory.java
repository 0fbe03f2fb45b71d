/*
 * Binds the ISCAddUserInteractor interface to an implementation. Each get takes a concrete
 * SCAddUserInteractor from its provider and hands it to SCAddUserModule.provideAddUserInteractor.
 * The module's result is returned as the interface type after a null check.
 */
package io.peldatia.android.modules.adduser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor;
import io.peldatia.android.modules.adduser.interactor.SCAddUserInteractor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCAddUserModule_ProvideAddUserInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCAddUserInteractor> {
  private SCAddUserModule module;

  private Provider<SCAddUserInteractor> interactorProvider;

  public SCAddUserModule_ProvideAddUserInteractor$24_6_1_278_PRODReleaseFactory(
      SCAddUserModule module, Provider<SCAddUserInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCAddUserInteractor get() {
    return provideAddUserInteractor(module, interactorProvider.get());
  }

  /**
   * Whatever object the module returns is passed through unchanged. A null return throws
   * NullPointerException rather than reaching callers of get.
   */
  public static ISCAddUserInteractor provideAddUserInteractor(SCAddUserModule instance,
      SCAddUserInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddUserInteractor(interactor));
  }
}
