/*
 * Supplies a ViewModel from BatchBarcodeModule.provideBatchBarcodeListViewModel, fed with a
 * FormattedBarcodeDataMapper, a BarcodeScanningSession and a dispatchers provider. The module and
 * three Providers are stored at construction. get resolves the three Providers on every call and
 * forwards them through the static proxy, which calls the module and rejects a null ViewModel. No
 * result is cached in this class.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper;
import io.gallero.sdk.ui.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatchBarcodeModule_ProvideBatchBarcodeListViewModelFactory implements Factory<ViewModel> {
  private final BatchBarcodeModule module;

  /**
   * Values from this Provider reach the module unchecked; only the ViewModel the module returns is
   * null-checked.
   */
  private final Provider<FormattedBarcodeDataMapper> formattedBarcodeDataMapperProvider;

  private final Provider<BarcodeScanningSession> scanningSessionProvider;

  private final Provider<IDispatchersProvider> dispatchersProvider;

  public BatchBarcodeModule_ProvideBatchBarcodeListViewModelFactory(BatchBarcodeModule module,
      Provider<FormattedBarcodeDataMapper> formattedBarcodeDataMapperProvider,
      Provider<BarcodeScanningSession> scanningSessionProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.module = module;
    this.formattedBarcodeDataMapperProvider = formattedBarcodeDataMapperProvider;
    this.scanningSessionProvider = scanningSessionProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the mapper, the session and the dispatchers, in that order, on each call, then
   * delegates to the proxy.
   */
  @Override
  public ViewModel get() {
    return proxyProvideBatchBarcodeListViewModel(module, formattedBarcodeDataMapperProvider.get(), scanningSessionProvider.get(), dispatchersProvider.get());
  }

  public static BatchBarcodeModule_ProvideBatchBarcodeListViewModelFactory create(
      BatchBarcodeModule module,
      Provider<FormattedBarcodeDataMapper> formattedBarcodeDataMapperProvider,
      Provider<BarcodeScanningSession> scanningSessionProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    return new BatchBarcodeModule_ProvideBatchBarcodeListViewModelFactory(module, formattedBarcodeDataMapperProvider, scanningSessionProvider, dispatchersProvider);
  }

  /**
   * Usable without Providers when the caller already holds the dependencies. A null from the
   * module method raises a NullPointerException rather than being returned.
   */
  public static ViewModel proxyProvideBatchBarcodeListViewModel(BatchBarcodeModule instance,
      FormattedBarcodeDataMapper formattedBarcodeDataMapper,
      BarcodeScanningSession scanningSession, IDispatchersProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(instance.provideBatchBarcodeListViewModel(formattedBarcodeDataMapper, scanningSession, dispatchers));
  }
}
