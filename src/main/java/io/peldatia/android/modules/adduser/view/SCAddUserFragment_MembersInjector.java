/*
 * Fills the mPresenter field of an SCAddUserFragment from a presenter provider. injectMembers asks
 * the provider for a presenter and passes it to the static injectPresenter, which assigns it
 * straight to the field. The field must therefore be visible from this package, and each injection
 * overwrites it.
 */
package io.peldatia.android.modules.adduser.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.adduser.interactor.ISCAddUserInteractor;
import io.peldatia.android.modules.adduser.presenter.ISCAddUserPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SCAddUserFragment_MembersInjector implements MembersInjector<SCAddUserFragment> {
  public SCAddUserFragment_MembersInjector(
      Provider<ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SCAddUserFragment> create(
      Provider<ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>> presenterProvider) {
    return new SCAddUserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SCAddUserFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is set once in the constructor, and each injectMembers call reads from it again.
   */
  private final Provider<ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor>> presenterProvider;

  /**
   * The annotation records the fully qualified field this method writes. No null check is made
   * here, so a null presenter would be stored as is.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.adduser.view.SCAddUserFragment.mPresenter")
  public static void injectPresenter(SCAddUserFragment instance,
      ISCAddUserPresenter<ISCAddUserView, ISCAddUserInteractor> presenter) {
    instance.mPresenter = presenter;
  }
}
