/*
 * Yields the module's ActivityManager. get delegates to the static provideActivityManager, which
 * calls getActivityManager and rejects a null result through checkNotNullFromProvides. No
 * constructor assigns module, so it has to be set before get runs.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.ActivityManager;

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
public final class AndroidModule_ProvidesActivityManagerFactory implements Factory<ActivityManager> {
  public AndroidModule module;

  @Override
  public ActivityManager get() {
    return provideActivityManager(module);
  }

  public static ActivityManager provideActivityManager(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getActivityManager());
  }
}
