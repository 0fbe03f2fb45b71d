/*
 * Supplies the mode-passcode presenter under its interface type, parameterized by
 * ISCModePasscodeView and ISCModePasscodeInteractor. get() obtains a concrete
 * SCModePasscodePresenter from presenterProvider and hands it to the module's
 * provideModePasscodePresenter. The static proxy does the same for a presenter the caller already
 * holds. Both paths reject a null from the module.
 */
package io.peldatia.android.modules.modepasscode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.modepasscode.interactor.ISCModePasscodeInteractor;
import io.peldatia.android.modules.modepasscode.presenter.ISCModePasscodePresenter;
import io.peldatia.android.modules.modepasscode.presenter.SCModePasscodePresenter;
import io.peldatia.android.modules.modepasscode.view.ISCModePasscodeView;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SCModePasscodeModule_ProvideModePasscodePresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>> {
  private SCModePasscodeModule module;

  /**
   * Its type arguments must match the presenter binding exactly, because the module method takes
   * an SCModePasscodePresenter with these two interfaces.
   */
  private Provider<SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>> presenterProvider;

  public SCModePasscodeModule_ProvideModePasscodePresenter$24_6_1_278_PRODReleaseFactory(
      SCModePasscodeModule module,
      Provider<SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor> get() {
    // The provider is queried on every call, so whether consumers share one presenter depends on
    // that provider's scoping, not on this factory.
    return Preconditions.checkNotNullFromProvides(
        module.provideModePasscodePresenter(presenterProvider.get()));
  }

  /** Proxies {@link SCModePasscodeModule#provideModePasscodePresenter(io.peldatia.android.modules.modepasscode.presenter.SCModePasscodePresenter)}. */
  public static ISCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor> proxyProvideModePasscodePresenter(
      SCModePasscodeModule instance,
      SCModePasscodePresenter<ISCModePasscodeView, ISCModePasscodeInteractor> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideModePasscodePresenter(presenter));
  }
}
