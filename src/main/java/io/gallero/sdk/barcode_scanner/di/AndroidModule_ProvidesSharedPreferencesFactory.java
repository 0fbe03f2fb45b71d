/*
 * Supplies the application's default SharedPreferences. create wraps a module, get forwards to
 * provideSharedPreferences, and a null from getSharedPreferences is rejected by
 * checkNotNullFromProvides. The component wraps this factory in DoubleCheck, so the blob storage
 * and blob strategy it builds all receive one shared preferences object.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.SharedPreferences;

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
public final class AndroidModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  public final AndroidModule module;

  public AndroidModule_ProvidesSharedPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static AndroidModule_ProvidesSharedPreferencesFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesSharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getSharedPreferences());
  }
}
