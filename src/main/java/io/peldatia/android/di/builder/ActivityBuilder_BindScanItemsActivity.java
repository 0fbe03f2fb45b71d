/*
 * A Dagger module carrying the subcomponent that fills SCScanItemsActivity's injected members,
 * built for each activity by its nested Factory.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.scanitem.view.SCScanItemsActivity;

@Module
public abstract class ActivityBuilder_BindScanItemsActivity {
  private ActivityBuilder_BindScanItemsActivity() {
  }

  /**
   * Injects SCScanItemsActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCScanItemsActivitySubcomponent extends AndroidInjector<SCScanItemsActivity> {
    /**
     * Dagger writes the implementation; create takes the SCScanItemsActivity to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCScanItemsActivity> {
    }
  }
}
