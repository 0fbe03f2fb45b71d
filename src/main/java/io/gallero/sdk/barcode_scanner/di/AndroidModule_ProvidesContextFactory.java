/*
 * Supplies the module's Context, which getContext returns as the Application itself. create wraps
 * a module, get forwards to the static provideContext, and a null is rejected through
 * checkNotNullFromProvides. The component memoizes this factory with DoubleCheck, so context()
 * returns the same object on every call.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.content.Context;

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
public final class AndroidModule_ProvidesContextFactory implements Factory<Context> {
  public final AndroidModule module;

  public AndroidModule_ProvidesContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AndroidModule_ProvidesContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvidesContextFactory(module);
  }

  public static Context provideContext(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
