/*
 * Dagger module with no bindings that holds just the subcomponent injecting SCWifiCheckActivity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.commons.view.SCWifiCheckActivity;

@Module
public abstract class ActivityBuilder_BindCheckWifiActivity {
  /**
   * Private constructor, so this abstract holder cannot be instantiated or subclassed from
   * outside.
   */
  private ActivityBuilder_BindCheckWifiActivity() {
  }

  /**
   * Injects SCWifiCheckActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCWifiCheckActivitySubcomponent extends AndroidInjector<SCWifiCheckActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCWifiCheckActivity> {
    }
  }
}
