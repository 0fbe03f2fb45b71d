/*
 * Supplies an ISCGatheringInfoInteractor: get pulls an SCGatheringInfoInteractor from its provider
 * and passes it to the module's provideInteractor, whose result is returned under the interface
 * type.
 */
package io.peldatia.android.modules.welcome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.welcome.interactor.ISCGatheringInfoInteractor;
import io.peldatia.android.modules.welcome.interactor.SCGatheringInfoInteractor;

import javax.inject.Provider;

/**
 * Hands out the gathering-info interactor under its interface type by way of the module's provide
 * method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCGatheringInfoModule_ProvideGatheringInfoInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCGatheringInfoInteractor> {
  /**
   * The module instance whose provideInteractor builds the result.
   */
  private final SCGatheringInfoModule module;

  private final Provider<SCGatheringInfoInteractor> interactorProvider;

  public SCGatheringInfoModule_ProvideGatheringInfoInteractor$24_6_1_278_PRODReleaseFactory(
      SCGatheringInfoModule module, Provider<SCGatheringInfoInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCGatheringInfoInteractor get() {
    // No scope is applied here, so each get asks the provider again and calls the module again.
    return provideGatheringInfoInteractor(module, interactorProvider.get());
  }

  public static ISCGatheringInfoInteractor provideGatheringInfoInteractor(
      SCGatheringInfoModule instance, SCGatheringInfoInteractor interactor) {
    // A null from provideInteractor makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
