/*
 * Supplies the ISCModePasscodeInteractor binding. get() pulls a concrete SCModePasscodeInteractor
 * from the injected provider and passes it through the module's provideModePasscodeInteractor,
 * which decides what object stands for the interface. The static method makes the same module call
 * on caller-supplied objects, without a provider.
 */
package io.peldatia.android.modules.modepasscode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor;
import io.peldatia.android.modules.modepasscode.interactor.SCModePasscodeInteractor;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCModePasscodeModule_ProvideModePasscodeInteractor$24_6_1_278_PRODReleaseFactory implements Factory<ISCModePasscodeInteractor> {
  private SCModePasscodeModule module;

  private Provider<SCModePasscodeInteractor> interactorProvider;

  public SCModePasscodeModule_ProvideModePasscodeInteractor$24_6_1_278_PRODReleaseFactory(
      SCModePasscodeModule module, Provider<SCModePasscodeInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ISCModePasscodeInteractor get() {
    // The module method runs again on every get(). If it returns null, a NullPointerException is
    // thrown here instead of the null reaching the consumer.
    return Preconditions.checkNotNullFromProvides(
        module.provideModePasscodeInteractor(interactorProvider.get()));
  }

  /** Proxies {@link SCModePasscodeModule#provideModePasscodeInteractor(io.peldatia.android.modules.modepasscode.interactor.SCModePasscodeInteractor)}. */
  public static ISCModePasscodeInteractor provideModePasscodeInteractor(
      SCModePasscodeModule instance, SCModePasscodeInteractor interactor) {
    // Applies the same null rule as get(), so both paths fail alike.
    return Preconditions.checkNotNullFromProvides(instance.provideModePasscodeInteractor(interactor));
  }
}
