/*
 * Creates SapProvider instances. get resolves the Application from applicationProvider and passes
 * it to newInstance, which constructs a fresh SapProvider on every call. No constructor assigns
 * applicationProvider, so it must be set before get runs.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SapProvider_Factory implements Factory<SapProvider> {
  public Provider<Application> applicationProvider;

  @Override
  public SapProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static SapProvider newInstance(Application application) {
    return new SapProvider(application);
  }
}
