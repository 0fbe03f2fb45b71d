/*
 * Supplies an IDispatchersProvider by calling DispatchersModule.provideDispatchersProvider with no
 * arguments. get and the static proxy share one path, and a null from the module raises a
 * NullPointerException.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui.coroutines.IDispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DispatchersModule_ProvideBarcodeCameraViewModelFactory implements Factory<IDispatchersProvider> {
  private final DispatchersModule module;

  public DispatchersModule_ProvideBarcodeCameraViewModelFactory(DispatchersModule module) {
    this.module = module;
  }

  @Override
  public IDispatchersProvider get() {
    return proxyProvideDispatchersProvider(module);
  }

  public static DispatchersModule_ProvideBarcodeCameraViewModelFactory create(
      DispatchersModule module) {
    return new DispatchersModule_ProvideBarcodeCameraViewModelFactory(module);
  }

  /**
   * Each call runs the module method again, so any reuse of one dispatchers instance is up to the
   * module.
   */
  public static IDispatchersProvider proxyProvideDispatchersProvider(DispatchersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDispatchersProvider());
  }
}
