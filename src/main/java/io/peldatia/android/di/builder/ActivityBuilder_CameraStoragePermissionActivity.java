/*
 * A Dagger module holding the subcomponent that injects SCCameraStoragePermissionActivity;
 * dagger.android asks the nested Factory for one subcomponent and then injects the activity with
 * it.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.scanfixture.view.SCCameraStoragePermissionActivity;

@Module
public abstract class ActivityBuilder_CameraStoragePermissionActivity {
  private ActivityBuilder_CameraStoragePermissionActivity() {
  }

  /**
   * Injects SCCameraStoragePermissionActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCCameraStoragePermissionActivitySubcomponent extends AndroidInjector<SCCameraStoragePermissionActivity> {
    /**
     * Dagger implements this Factory; create takes the permission activity as its argument.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCCameraStoragePermissionActivity> {
    }
  }
}
