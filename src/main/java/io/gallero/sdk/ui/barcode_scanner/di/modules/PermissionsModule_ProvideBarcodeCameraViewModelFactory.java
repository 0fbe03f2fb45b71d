/*
 * Supplies a ViewModel by passing a CheckCameraPermissionUseCase to
 * PermissionsModule.providePermissionsViewModel. The module and the use-case Provider are stored
 * at construction. get resolves the Provider on every call and forwards the use case through the
 * static proxy, which rejects a null ViewModel with a NullPointerException.
 */
package io.gallero.sdk.ui.barcode_scanner.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.ui.view.interactor.CheckCameraPermissionUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionsModule_ProvideBarcodeCameraViewModelFactory implements Factory<ViewModel> {
  private final PermissionsModule module;

  private final Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider;

  public PermissionsModule_ProvideBarcodeCameraViewModelFactory(PermissionsModule module,
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider) {
    this.module = module;
    this.checkCameraPermissionUseCaseProvider = checkCameraPermissionUseCaseProvider;
  }

  /**
   * The use case is fetched again from the Provider on each call, so this class holds no use case
   * between calls.
   */
  @Override
  public ViewModel get() {
    return proxyProvideBarcodeCameraViewModel(module, checkCameraPermissionUseCaseProvider.get());
  }

  public static PermissionsModule_ProvideBarcodeCameraViewModelFactory create(
      PermissionsModule module,
      Provider<CheckCameraPermissionUseCase> checkCameraPermissionUseCaseProvider) {
    return new PermissionsModule_ProvideBarcodeCameraViewModelFactory(module, checkCameraPermissionUseCaseProvider);
  }

  /**
   * This proxy invokes providePermissionsViewModel, not a module method matching its own name, so
   * searching by the proxy's name will not lead to the module method.
   */
  public static ViewModel proxyProvideBarcodeCameraViewModel(PermissionsModule instance,
      CheckCameraPermissionUseCase checkCameraPermissionUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsViewModel(checkCameraPermissionUseCase));
  }
}
