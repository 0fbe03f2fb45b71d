/*
 * Sets the presenter field of an SCSplashActivity. injectMembers takes one presenter from the
 * stored Provider and passes it to injectPresenter, which writes it straight into
 * instance.presenter.
 */
package io.peldatia.android.modules.splash.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.splash.interactor.ISCSplashInteractor;
import io.peldatia.android.modules.splash.presenter.ISCSplashPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SCSplashActivity_MembersInjector implements MembersInjector<SCSplashActivity> {
    private Provider<ISCSplashPresenter<ISCSplashView, ISCSplashInteractor>> presenterProvider;

    public SCSplashActivity_MembersInjector(
            Provider<ISCSplashPresenter<ISCSplashView, ISCSplashInteractor>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @InjectedFieldSignature("io.peldatia.android.modules.splash.view.SCSplashActivity.presenter")
    public static void injectPresenter(SCSplashActivity instance,
                                       ISCSplashPresenter<ISCSplashView, ISCSplashInteractor> presenter) {
        // This is a direct field write, so the field must be reachable from this package. A null
        // presenter is stored as is.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(SCSplashActivity instance) {
        // The provider is called once per injection, so each activity gets whatever instance the
        // provider returns for that call.
        injectPresenter(instance, presenterProvider.get());
    }
}
