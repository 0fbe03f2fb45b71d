/*
 * Dagger module whose nested subcomponent injects SCConfirmInventoryActivity; dagger.android
 * obtains it by passing the activity to the Factory's create.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.countkey.view.SCConfirmInventoryActivity;

@Module
public abstract class ActivityBuilder_InventorySelectionActivity {
  /**
   * Private: the module carries only nested declarations and is never instantiated.
   */
  private ActivityBuilder_InventorySelectionActivity() {
  }

  /**
   * Injects SCConfirmInventoryActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCConfirmInventoryActivitySubcomponent extends AndroidInjector<SCConfirmInventoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCConfirmInventoryActivity> {
    }
  }
}
