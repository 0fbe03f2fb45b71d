/*
 * Supplies the hand-count interactor interface by fetching a concrete interactor from its provider
 * and routing it through the module's provide method.
 */
package io.peldatia.android.modules.handcount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor;
import io.peldatia.android.modules.handcount.interactor.SCHandCountInteractor;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SCHandCountActivityModule_ProvideHandCountInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCHandCountInteractor> {
  private SCHandCountActivityModule module;

  private Provider<SCHandCountInteractor> interactorProvider;

  public SCHandCountActivityModule_ProvideHandCountInteractor$24_6_1_278_PRODReleaseFactory(
      SCHandCountActivityModule module,
      Provider<SCHandCountInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCHandCountInteractor get() {
    // No caching here; every get() asks interactorProvider again.
    return provideHandCountInteractor(module, interactorProvider.get());
  }

  public static ISCHandCountInteractor provideHandCountInteractor(SCHandCountActivityModule instance,
      SCHandCountInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideHandCountInteractor(interactor));
  }
}
