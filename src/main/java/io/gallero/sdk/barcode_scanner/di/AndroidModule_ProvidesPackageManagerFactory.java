/*
 * Supplies the application's PackageManager. get forwards to the static providePackageManager,
 * which calls getPackageManager on the module and rejects null through checkNotNullFromProvides.
 * No constructor assigns module, so it must be set before get is called.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.pm.PackageManager;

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
public final class AndroidModule_ProvidesPackageManagerFactory implements Factory<PackageManager> {
  public AndroidModule module;

  @Override
  public PackageManager get() {
    return providePackageManager(module);
  }

  public static PackageManager providePackageManager(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getPackageManager());
  }
}
