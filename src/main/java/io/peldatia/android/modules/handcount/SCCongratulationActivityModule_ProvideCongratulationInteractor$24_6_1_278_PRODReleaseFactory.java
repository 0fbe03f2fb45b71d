/*
 * Supplies the congratulation interactor interface by taking a concrete interactor from its
 * provider and passing it through the module's provide method.
 */
package io.peldatia.android.modules.handcount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor;
import io.peldatia.android.modules.handcount.interactor.SCCongratulationInteractor;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SCCongratulationActivityModule_ProvideCongratulationInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCCongratulationInteractor> {
  private SCCongratulationActivityModule module;

  private Provider<SCCongratulationInteractor> interactorProvider;

  public SCCongratulationActivityModule_ProvideCongratulationInteractor$24_6_1_278_PRODReleaseFactory(
      SCCongratulationActivityModule module,
      Provider<SCCongratulationInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCCongratulationInteractor get() {
    // A concrete interactor is fetched on every get() and nothing is cached here, so reuse depends
    // only on the provider passed in.
    return provideCongratulationInteractor(module, interactorProvider.get());
  }

  public static ISCCongratulationInteractor provideCongratulationInteractor(
      SCCongratulationActivityModule instance, SCCongratulationInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null binding fails at this point rather than at a later use.
    return Preconditions.checkNotNullFromProvides(instance.provideCongratulationInteractor(interactor));
  }
}
