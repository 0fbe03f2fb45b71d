/*
 * Dagger module whose nested subcomponent injects SCSplashActivity, made through its Factory by
 * dagger.android when the activity is injected.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.splash.view.SCSplashActivity;

@Module
public abstract class ActivityBuilder_BindSplashActivity {
  private ActivityBuilder_BindSplashActivity() {
  }

  /**
   * Injects SCSplashActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCSplashActivitySubcomponent extends AndroidInjector<SCSplashActivity> {
    /**
     * The Factory's create receives the splash activity and returns its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCSplashActivity> {
    }
  }
}
