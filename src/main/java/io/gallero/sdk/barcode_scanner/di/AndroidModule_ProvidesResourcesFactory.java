/*
 * Supplies the application's Resources. get forwards to the static provideResources, which calls
 * getResources on the module and rejects a null result through checkNotNullFromProvides. No
 * constructor assigns module, so it needs setting before get runs.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.res.Resources;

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
public final class AndroidModule_ProvidesResourcesFactory implements Factory<Resources> {
  public AndroidModule module;

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static Resources provideResources(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getResources());
  }
}
