/*
 * Supplies the hand-count presenter interface with its view and interactor type parameters fixed
 * to the hand-count interfaces. On each get() it takes the concrete presenter from its provider
 * and passes it through the module's provide method. The static proxy method lets a caller do the
 * same with a module and presenter it already holds.
 */
package io.peldatia.android.modules.handcount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.modules.handcount.interactor.ISCHandCountInteractor;
import io.peldatia.android.modules.handcount.presenter.ISCHandCountPresenter;
import io.peldatia.android.modules.handcount.presenter.SCHandCountPresenter;
import io.peldatia.android.modules.handcount.view.ISCHandCountView;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SCHandCountActivityModule_ProvideHandCountPresenter$24_6_1_278_PRODReleaseFactory implements Factory<ISCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>> {
  private SCHandCountActivityModule module;

  private Provider<SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>> presenterProvider;

  public SCHandCountActivityModule_ProvideHandCountPresenter$24_6_1_278_PRODReleaseFactory(
      SCHandCountActivityModule module,
      Provider<SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ISCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor> get() {
    // A new request goes to presenterProvider on every call; whether the same presenter comes back
    // is decided by that provider.
    return proxyProvideHandCountPresenter(module, presenterProvider.get());
  }

  public static ISCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor> proxyProvideHandCountPresenter(
      SCHandCountActivityModule instance,
      SCHandCountPresenter<ISCHandCountView, ISCHandCountInteractor> presenter) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideHandCountPresenter(presenter));
  }
}
