/*
 * Supplies the ViewModelProvider.Factory that ViewModelFactoryModule.bindViewModelFactory builds
 * from a map of ViewModel classes to ViewModel Providers. get resolves the map Provider on each
 * call and passes the map to the module through the static proxy. The proxy throws a
 * NullPointerException instead of returning a null factory.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewModelFactoryModule_BindViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelFactoryModule module;

  /**
   * Map values are Providers rather than ViewModels, so resolving the map does not itself build
   * any ViewModel. Each key is a ViewModel class.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersMapProvider;

  public ViewModelFactoryModule_BindViewModelFactoryFactory(ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersMapProvider) {
    this.module = module;
    this.viewModelProvidersMapProvider = viewModelProvidersMapProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    return proxyBindViewModelFactory(module, viewModelProvidersMapProvider.get());
  }

  public static ViewModelFactoryModule_BindViewModelFactoryFactory create(
      ViewModelFactoryModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersMapProvider) {
    return new ViewModelFactoryModule_BindViewModelFactoryFactory(module, viewModelProvidersMapProvider);
  }

  /**
   * Takes a map that is already resolved, for callers that hold it directly without a Provider.
   */
  public static ViewModelProvider.Factory proxyBindViewModelFactory(ViewModelFactoryModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviderMap) {
    return Preconditions.checkNotNullFromProvides(instance.bindViewModelFactory(viewModelProviderMap));
  }
}
