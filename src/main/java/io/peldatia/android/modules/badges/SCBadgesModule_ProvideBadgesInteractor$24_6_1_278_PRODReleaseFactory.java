/*
 * Exposes SCBadgesModule.provideInteractor as a Dagger factory for ISCBadgesInteractor. get
 * resolves the concrete SCBadgesInteractor through its provider, then lets the module map it to
 * the interface type.
 */
package io.peldatia.android.modules.badges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.badges.interactor.ISCBadgesInteractor;
import io.peldatia.android.modules.badges.interactor.SCBadgesInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCBadgesModule_ProvideBadgesInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCBadgesInteractor> {
  /**
   * The same module object is used for every get call.
   */
  private SCBadgesModule module;

  private Provider<SCBadgesInteractor> interactorProvider;

  public SCBadgesModule_ProvideBadgesInteractor$24_6_1_278_PRODReleaseFactory(SCBadgesModule module,
      Provider<SCBadgesInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCBadgesInteractor get() {
    // The concrete interactor is resolved first and then handed to the module method.
    return newInstance(module, interactorProvider.get());
  }

  public static ISCBadgesInteractor newInstance(SCBadgesModule instance,
      SCBadgesInteractor interactor) {
    // If provideInteractor returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than returning null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
