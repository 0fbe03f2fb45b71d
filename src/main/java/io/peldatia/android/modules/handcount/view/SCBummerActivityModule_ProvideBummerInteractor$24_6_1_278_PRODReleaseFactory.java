/*
 * Supplies the Bummer interactor as its interface type. get pulls a concrete SCBummerInteractor
 * from interactorProvider and hands it to the module's provideInteractor. The result is checked
 * for null before it is returned. The module and provider are fixed at construction and read on
 * every call.
 */
package io.peldatia.android.modules.handcount.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCBummerInteractor;
import io.peldatia.android.modules.handcount.interactor.SCBummerInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCBummerActivityModule_ProvideBummerInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCBummerInteractor> {
  private SCBummerActivityModule module;

  private Provider<SCBummerInteractor> interactorProvider;

  public SCBummerActivityModule_ProvideBummerInteractor$24_6_1_278_PRODReleaseFactory(
      SCBummerActivityModule module, Provider<SCBummerInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCBummerInteractor get() {
    return provideBummerInteractor(module, interactorProvider.get());
  }

  public static ISCBummerInteractor provideBummerInteractor(SCBummerActivityModule instance,
      SCBummerInteractor interactor) {
    // checkNotNullFromProvides throws a NullPointerException if provideInteractor returns null, so
    // consumers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(interactor));
  }
}
