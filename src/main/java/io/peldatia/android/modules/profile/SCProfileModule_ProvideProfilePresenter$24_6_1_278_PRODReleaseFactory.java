/*
 * Supplies ISCProfilePresenter, typed with ISCProfileView and ISCProfileInteractor, by fetching an
 * SCProfilePresenter with the same type arguments from the provider and running it through the
 * module's providePresenter. Each get call fetches the presenter again and repeats the module
 * call, so any caching depends on the provider and the graph.
 */
package io.peldatia.android.modules.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.profile.interactor.ISCProfileInteractor;
import io.peldatia.android.modules.profile.presenter.ISCProfilePresenter;
import io.peldatia.android.modules.profile.presenter.SCProfilePresenter;
import io.peldatia.android.modules.profile.view.ISCProfileView;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCProfileModule_ProvideProfilePresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCProfilePresenter<ISCProfileView, ISCProfileInteractor>> {
  private SCProfileModule module;

  private Provider<SCProfilePresenter<ISCProfileView, ISCProfileInteractor>> presenterProvider;

  public SCProfileModule_ProvideProfilePresenter$24_6_1_278_PRODReleaseFactory(
      SCProfileModule module,
      Provider<SCProfilePresenter<ISCProfileView, ISCProfileInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCProfilePresenter<ISCProfileView, ISCProfileInteractor> get() {
    // The presenter is resolved before the module method runs, so a failure while building it
    // surfaces from this call.
    return provideProfilePresenter(module, presenterProvider.get());
  }

  public static ISCProfilePresenter<ISCProfileView, ISCProfileInteractor> provideProfilePresenter(
      SCProfileModule instance,
      SCProfilePresenter<ISCProfileView, ISCProfileInteractor> presenter) {
    // checkNotNullFromProvides throws NullPointerException if providePresenter returns null, so
    // dependents never receive a null presenter through this path.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(presenter));
  }
}
