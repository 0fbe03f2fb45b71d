/*
 * Builds BatchBarcodeListViewModel instances for Dagger from three providers: a barcode data
 * mapper, a scanning session and a dispatchers provider. get pulls one value from each provider
 * and passes them to newInstance, which calls the constructor; create and the public constructor
 * only store the providers.
 */
package io.gallero.sdk.ui.view.barcode.batch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.barcode.entity.FormattedBarcodeDataMapper;
import io.gallero.sdk.ui.coroutines.IDispatchersProvider;
import io.gallero.sdk.ui.view.barcode.BarcodeScanningSession;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BatchBarcodeListViewModel_Factory implements Factory<BatchBarcodeListViewModel> {
  private Provider<FormattedBarcodeDataMapper> mapperProvider;

  private Provider<BarcodeScanningSession> sessionProvider;

  private Provider<IDispatchersProvider> dispatchersProvider;

  public BatchBarcodeListViewModel_Factory(Provider<FormattedBarcodeDataMapper> mapperProvider,
      Provider<BarcodeScanningSession> sessionProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    this.mapperProvider = mapperProvider;
    this.sessionProvider = sessionProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  public static BatchBarcodeListViewModel_Factory create(
      Provider<FormattedBarcodeDataMapper> mapperProvider,
      Provider<BarcodeScanningSession> sessionProvider,
      Provider<IDispatchersProvider> dispatchersProvider) {
    return new BatchBarcodeListViewModel_Factory(mapperProvider, sessionProvider, dispatchersProvider);
  }

  @Override
  public BatchBarcodeListViewModel get() {
    // Providers are read in constructor-argument order, mapper, session, then dispatchers, and
    // each call to get reads them again, so every call returns a new view model.
    return newInstance(mapperProvider.get(), sessionProvider.get(), dispatchersProvider.get());
  }

  public static BatchBarcodeListViewModel newInstance(FormattedBarcodeDataMapper mapper,
      BarcodeScanningSession session, IDispatchersProvider dispatchers) {
    return new BatchBarcodeListViewModel(mapper, session, dispatchers);
  }
}
