/*
 * Supplies the application's AssetManager. create wraps a module, get forwards to
 * provideAssetManager, and a null from getAssetManager is rejected by checkNotNullFromProvides.
 * The component wraps this factory in DoubleCheck, so the assets lookup happens once per component
 * and is shared by the blob factory and blob manager.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.res.AssetManager;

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
public final class AndroidModule_ProvidesAssetManagerFactory implements Factory<AssetManager> {
  public final AndroidModule module;

  public AndroidModule_ProvidesAssetManagerFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return provideAssetManager(module);
  }

  public static AndroidModule_ProvidesAssetManagerFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesAssetManagerFactory(module);
  }

  public static AssetManager provideAssetManager(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getAssetManager());
  }
}
