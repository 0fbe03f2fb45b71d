/*
 * Supplies the user-name interactor as ISCUserNameInteractor. get fetches a concrete
 * SCUserNameInteractor from interactorProvider, passes it to the module's provideInteractor and
 * returns the null-checked result. The module and provider are stored at construction and reused
 * on every call.
 */
package io.peldatia.android.modules.login;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.login.interactor.ISCUserNameInteractor;
import io.peldatia.android.modules.login.interactor.SCUserNameInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCUserNameActivityModule_ProvideUserNameInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCUserNameInteractor> {
  private SCUserNameActivityModule module;

  private Provider<SCUserNameInteractor> interactorProvider;

  public SCUserNameActivityModule_ProvideUserNameInteractor$24_6_1_278_PRODReleaseFactory(
      SCUserNameActivityModule module, Provider<SCUserNameInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCUserNameInteractor get() {
    // The provider is asked anew on each get, and this factory keeps no instance of its own.
    return provideUserNameInteractor(module, interactorProvider.get());
  }

  public static ISCUserNameInteractor provideUserNameInteractor(SCUserNameActivityModule instance,
      SCUserNameInteractor interactor) {
    // Applies the same conversion and null check as get, and can be used with an interactor
    // obtained by other means.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
