/*
 * Supplies a SapManager built from the Application. The module and the Application provider are
 * final and set once, through the constructor or the static create() method, so an instance is
 * fully wired from construction. get() then resolves the Application and delegates to the module's
 * provide method, rejecting a null result.
 */
package io.gallero.sdk.barcode_scanner.di;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroBarcodeScannerSDKModule_ProvidesSapManagerFactory implements Factory<SapManager> {
  public final GalleroBarcodeScannerSDKModule module;

  public final Provider<Application> applicationProvider;

  public GalleroBarcodeScannerSDKModule_ProvidesSapManagerFactory(
      GalleroBarcodeScannerSDKModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SapManager get() {
    return provideSapManager(module, applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor. The factory keeps no SapManager, so each get() asks the
   * module for one again.
   */
  public static GalleroBarcodeScannerSDKModule_ProvidesSapManagerFactory create(
      GalleroBarcodeScannerSDKModule module, Provider<Application> applicationProvider) {
    return new GalleroBarcodeScannerSDKModule_ProvidesSapManagerFactory(module, applicationProvider);
  }

  public static SapManager provideSapManager(GalleroBarcodeScannerSDKModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSapManager(application));
  }
}
