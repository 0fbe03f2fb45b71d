/*
 * Supplies the download system service. get forwards to provideDownloadManager, and since
 * getDownloadManager performs no null check, a missing service surfaces here as the
 * NullPointerException from checkNotNullFromProvides. No constructor assigns module, so it must be
 * set before get runs.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.DownloadManager;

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
public final class AndroidModule_ProvidesDownloadManagerFactory implements Factory<DownloadManager> {
  public AndroidModule module;

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module);
  }

  public static DownloadManager provideDownloadManager(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getDownloadManager());
  }
}
