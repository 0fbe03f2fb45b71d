/*
 * Exposes SCCountKeyInteractor under the ISCCountKeyInteractor type by passing each instance from
 * interactorProvider through SCCountKeySelectionModule.provideLoginInteractor.
 */
package io.peldatia.android.modules.countkey;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.countkey.interactor.ISCCountKeyInteractor;
import io.peldatia.android.modules.countkey.interactor.SCCountKeyInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCCountKeySelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCCountKeyInteractor> {
  private SCCountKeySelectionModule module;

  private Provider<SCCountKeyInteractor> interactorProvider;

  public SCCountKeySelectionModule_ProvideLoginInteractor$24_6_1_278_PRODReleaseFactory(
      SCCountKeySelectionModule module, Provider<SCCountKeyInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCCountKeyInteractor get() {
    // The provider is read anew on every call, so the result is shared only as far as the
    // SCCountKeyInteractor binding behind it is.
    return provideLoginInteractor(module, interactorProvider.get());
  }

  /**
   * The static form gives the checked result to a caller that already holds the module and the
   * interactor, with no Provider. A null from the module throws NullPointerException.
   */
  public static ISCCountKeyInteractor provideLoginInteractor(SCCountKeySelectionModule instance,
      SCCountKeyInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginInteractor(interactor));
  }
}
