/*
 * Sets SCScanFixtureActivity.mPresenter from a provider of SCScanFixturePresenter. The field and
 * provider are typed with the concrete presenter class rather than a presenter interface, so
 * whatever feeds this injector must supply that class. injectMembers resolves the provider once
 * per call and hands the result to injectPresenter, which assigns it.
 */
package io.peldatia.android.modules.scanfixture.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.scanfixture.interactor.ISCScanFixtureInteractor;
import io.peldatia.android.modules.scanfixture.presenter.SCScanFixturePresenter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCScanFixtureActivity_MembersInjector implements MembersInjector<SCScanFixtureActivity> {
  public SCScanFixtureActivity_MembersInjector(
      Provider<SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCScanFixtureActivity> create(
      Provider<SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>> presenterProvider) {
    return new SCScanFixtureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCScanFixtureActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter that has already been resolved can be assigned without going through
   * the provider.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity.mPresenter")
  public static void injectPresenter(SCScanFixtureActivity instance,
      SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor> presenter) {
    instance.mPresenter = presenter;
  }

  private Provider<SCScanFixturePresenter<ISCScanFixtureView, ISCScanFixtureInteractor>> presenterProvider;
}
