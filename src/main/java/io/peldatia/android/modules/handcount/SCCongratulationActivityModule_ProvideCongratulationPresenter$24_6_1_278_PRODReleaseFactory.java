/*
 * Supplies the congratulation presenter interface, typed to the congratulation view and interactor
 * interfaces. On each get() it asks its provider for the concrete presenter and hands it to the
 * module's provide method. The static proxy method does the same work for callers that already
 * hold both the module and a presenter.
 */
package io.peldatia.android.modules.handcount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor;
import io.peldatia.android.modules.handcount.presenter.ISCCongratulationPresenter;
import io.peldatia.android.modules.handcount.presenter.SCCongratulationPresenter;
import io.peldatia.android.modules.handcount.view.ISCCongratulationView;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SCCongratulationActivityModule_ProvideCongratulationPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor>> {
  private SCCongratulationActivityModule module;

  private Provider<SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor>> presenterProvider;

  public SCCongratulationActivityModule_ProvideCongratulationPresenter$24_6_1_278_PRODReleaseFactory(
      SCCongratulationActivityModule module,
      Provider<SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor> get() {
    // Each call pulls a fresh value from presenterProvider; this factory keeps no instance between
    // calls.
    return proxyProvideCongratulationPresenter(module, presenterProvider.get());
  }

  public static ISCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor> proxyProvideCongratulationPresenter(
      SCCongratulationActivityModule instance,
      SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor> presenter) {
    // A null return from the module's method is turned into a NullPointerException by
    // checkNotNullFromProvides instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideCongratulationPresenter(presenter));
  }
}
