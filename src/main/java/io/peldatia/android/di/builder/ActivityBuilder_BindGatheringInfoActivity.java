/*
 * Declares a Dagger module whose nested subcomponent injects an SCGatheringInfoActivity through
 * dagger.android's AndroidInjector.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.welcome.view.SCGatheringInfoActivity;

@Module
public abstract class ActivityBuilder_BindGatheringInfoActivity {
  private ActivityBuilder_BindGatheringInfoActivity() {
  }

  /**
   * Injects SCGatheringInfoActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCGatheringInfoActivitySubcomponent extends AndroidInjector<SCGatheringInfoActivity> {
    /**
     * Dagger implements this Factory; its create takes the activity and returns the subcomponent
     * as its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCGatheringInfoActivity> {
    }
  }
}
