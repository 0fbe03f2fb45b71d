/*
 * Fills the presenter and adapter fields of an SCModifyItemsActivity that already exists.
 * injectMembers reads the presenter provider and then the adapter provider, and hands each value
 * to a static setter that assigns the field directly.
 */
package io.peldatia.android.modules.modifyitem.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.peldatia.android.modules.modifyitem.interactor.ISCModifyItemsInteractor;
import io.peldatia.android.modules.modifyitem.presenter.SCModifyItemsPresenter;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SCModifyItemsActivity_MembersInjector implements MembersInjector<SCModifyItemsActivity> {
  private final Provider<SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>> presenterProvider;

  private final Provider<SCModifyItemsAdapter> adapterProvider;

  public SCModifyItemsActivity_MembersInjector(
      Provider<SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor>> presenterProvider,
      Provider<SCModifyItemsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(SCModifyItemsActivity instance) {
    // The presenter is assigned before the adapter; each injectMembers call fetches values from
    // both providers again and overwrites whatever the fields held.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Assigns the field from outside the class, so SCModifyItemsActivity.presenter has to stay at
   * least package-visible.
   */
  @InjectedFieldSignature("io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity.presenter")
  public static void injectPresenter(SCModifyItemsActivity instance,
      SCModifyItemsPresenter<ISCModifyItemsView, ISCModifyItemsInteractor> presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity.adapter")
  public static void injectAdapter(SCModifyItemsActivity instance, SCModifyItemsAdapter adapter) {
    instance.adapter = adapter;
  }
}
