/*
 * Sets the view-model factory on a BaseBarcodeScannerActivity for Dagger: create stores a
 * provider, and each injectMembers call fetches a factory from it and writes it through
 * injectViewModelFactory.
 */
package io.gallero.sdk.ui.view.barcode;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseBarcodeScannerActivity_MembersInjector implements MembersInjector<BaseBarcodeScannerActivity> {
  @Override
  public void injectMembers(BaseBarcodeScannerActivity instance) {
    // The provider is queried on every injection, so whether activities share one factory depends
    // on how the provider is bound.
    injectViewModelFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<BaseBarcodeScannerActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BaseBarcodeScannerActivity_MembersInjector(factoryProvider);
  }

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private BaseBarcodeScannerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * The static setter assigns the activity's factory field directly with whatever value it is
   * given, without using the stored provider.
   */
  @InjectedFieldSignature("io.gallero.sdk.ui.view.barcode.BaseBarcodeScannerActivity.viewModelFactory")
  public static void injectViewModelFactory(BaseBarcodeScannerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.factory = viewModelFactory;
  }
}
