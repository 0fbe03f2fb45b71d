/*
 * Sets the presenter field of an SCCongratulationActivity after the activity exists. injectMembers
 * fetches a presenter from presenterProvider and assigns it through the static injectPresenter.
 * Unlike the Bummer injector, the field receives the concrete SCCongratulationPresenter type
 * rather than a presenter interface.
 */
package io.peldatia.android.modules.handcount.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCCongratulationInteractor;
import io.peldatia.android.modules.handcount.presenter.SCCongratulationPresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCCongratulationActivity_MembersInjector implements MembersInjector<SCCongratulationActivity> {
  /**
   * This provider is typed to the concrete presenter class, so the binding that feeds it must
   * produce SCCongratulationPresenter itself, not just an interface.
   */
  private final Provider<SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor>> presenterProvider;

  public SCCongratulationActivity_MembersInjector(
      Provider<SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCCongratulationActivity> create(
      Provider<SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor>> presenterProvider) {
    return new SCCongratulationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCCongratulationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.modules.handcount.view.SCCongratulationActivity.presenter")
  public static void injectPresenter(SCCongratulationActivity instance,
      SCCongratulationPresenter<ISCCongratulationView, ISCCongratulationInteractor> presenter) {
    // Any existing value is overwritten, so calling injectMembers twice replaces the presenter
    // with a second one taken from the provider.
    instance.presenter = presenter;
  }
}
