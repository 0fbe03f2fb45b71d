/*
 * Declares, inside an otherwise empty Dagger module, the dagger.android subcomponent that injects
 * SCCameraPermissionActivity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.camera.view.SCCameraPermissionActivity;

@Module
public abstract class ActivityBuilder_BindCameraPermissionActivity {
  /**
   * Private, so this abstract holder cannot be instantiated or subclassed from outside.
   */
  private ActivityBuilder_BindCameraPermissionActivity() {
  }

  /**
   * Injects SCCameraPermissionActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCCameraPermissionActivitySubcomponent extends AndroidInjector<SCCameraPermissionActivity> {
    /**
     * Dagger builds the implementation; create takes the activity and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCCameraPermissionActivity> {
    }
  }
}
