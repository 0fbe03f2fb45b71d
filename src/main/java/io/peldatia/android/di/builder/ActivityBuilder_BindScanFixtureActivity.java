/*
 * Holds the Dagger subcomponent that injects SCScanFixtureActivity; the dagger.android injector
 * obtains it from the nested Factory for each activity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.scanfixture.view.SCScanFixtureActivity;

@Module
public abstract class ActivityBuilder_BindScanFixtureActivity {
  /**
   * Private constructor: the module only carries the nested declarations, so nothing may create
   * it.
   */
  private ActivityBuilder_BindScanFixtureActivity() {
  }

  /**
   * Injects SCScanFixtureActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCScanFixtureActivitySubcomponent extends AndroidInjector<SCScanFixtureActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCScanFixtureActivity> {
    }
  }
}
