/*
 * Declares the Dagger subcomponent that injects SCImageCaptureActivity, including the presenter
 * field it marks with @Inject; the nested Factory creates it.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.scanfixture.view.SCImageCaptureActivity;

@Module
public abstract class ActivityBuilder_ImageCaptureActivity {
  private ActivityBuilder_ImageCaptureActivity() {
  }

  /**
   * Injects SCImageCaptureActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCImageCaptureActivitySubcomponent extends AndroidInjector<SCImageCaptureActivity> {
    /**
     * create takes the SCImageCaptureActivity and returns the injector for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCImageCaptureActivity> {
    }
  }
}
