/*
 * Injects CameraUiSettings into NFBaseActivity for Dagger: create stores a provider, and
 * injectMembers fetches one settings object from it per call and hands it to the static setter.
 */
package io.gallero.sdk.ui.view.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.gallero.sdk.ui.camera.CameraUiSettings;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NFBaseActivity_MembersInjector implements MembersInjector<NFBaseActivity> {
  @Override
  public void injectMembers(NFBaseActivity instance) {
    injectCameraUiSettings(instance, cameraUiSettingsProvider.get());
  }

  public static MembersInjector<NFBaseActivity> create(
      Provider<CameraUiSettings> cameraUiSettingsProvider) {
    return new NFBaseActivity_MembersInjector(cameraUiSettingsProvider);
  }

  private final Provider<CameraUiSettings> cameraUiSettingsProvider;

  private NFBaseActivity_MembersInjector(Provider<CameraUiSettings> cameraUiSettingsProvider) {
    this.cameraUiSettingsProvider = cameraUiSettingsProvider;
  }

  /**
   * Writes the cameraUiSettings field directly with whatever value is given, including null,
   * without consulting the provider.
   */
  @InjectedFieldSignature("io.gallero.sdk.ui.view.base.NFBaseActivity.cameraUiSettings")
  public static void injectCameraUiSettings(NFBaseActivity instance,
      CameraUiSettings cameraUiSettings) {
    instance.cameraUiSettings = cameraUiSettings;
  }
}
