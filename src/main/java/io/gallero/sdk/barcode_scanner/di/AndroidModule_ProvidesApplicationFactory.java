/*
 * Hands out the module's Application. create wraps a module, get forwards to provideApplication,
 * and that static method calls getApplication and throws a NullPointerException through
 * checkNotNullFromProvides if the result is null. The component wraps the created factory in
 * DoubleCheck, so get effectively runs once per component.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidModule_ProvidesApplicationFactory implements Factory<Application> {
  public final AndroidModule module;

  public AndroidModule_ProvidesApplicationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static AndroidModule_ProvidesApplicationFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesApplicationFactory(module);
  }

  public static Application provideApplication(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }
}
