/*
 * Declares the Dagger subcomponent that injects SCScanItemsSettingsActivity; dagger.android calls
 * the nested Factory's create with the activity, then inject on the result.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.scanitem.view.SCScanItemsSettingsActivity;

@Module
public abstract class ActivityBuilder_BindScanItemsSettingsActivity {
  /**
   * Never instantiated: the constructor is private and the module only holds declarations.
   */
  private ActivityBuilder_BindScanItemsSettingsActivity() {
  }

  /**
   * Injects SCScanItemsSettingsActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCScanItemsSettingsActivitySubcomponent extends AndroidInjector<SCScanItemsSettingsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCScanItemsSettingsActivity> {
    }
  }
}
