/*
 * Writes the two injected fields of the dashboard activity: the dispatching Android injector and
 * the dashboard presenter. The constructor keeps one Provider per field, and injectMembers pulls a
 * value from each and passes it to the matching static setter. The setters assign the activity's
 * fields directly, so those fields must stay visible to this class. The static setters can also be
 * called alone with values obtained some other way.
 */
package io.peldatia.android.modules.dashboard.view;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.dashboard.interactor.ISCDashboardInteractor;
import io.peldatia.android.modules.dashboard.presenter.SCDashboardPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SCDashboardActivity_MembersInjector implements MembersInjector<SCDashboardActivity> {
  /**
   * Source of the injector written into mAndroidInjector; get() is called once per injectMembers
   * call.
   */
  private Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Source of the presenter; its type parameters are fixed to the dashboard view and interactor
   * interfaces.
   */
  private Provider<SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor>> presenterProvider;

  public SCDashboardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor>> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SCDashboardActivity instance) {
    // The injector field is written before the presenter field; a provider that throws stops
    // injection, leaving the presenter field unset.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.dashboard.view.SCDashboardActivity.mAndroidInjector")
  public static void injectAndroidInjector(SCDashboardActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // Plain field assignment with no null check, so a null argument is stored as is.
    instance.mAndroidInjector = androidInjector;
  }

  @InjectedFieldSignature("io.peldatia.android.modules.dashboard.view.SCDashboardActivity.presenter")
  public static void injectPresenter(SCDashboardActivity instance,
      SCDashboardPresenter<ISCDashboardView, ISCDashboardInteractor> presenter) {
    instance.presenter = presenter;
  }
}
