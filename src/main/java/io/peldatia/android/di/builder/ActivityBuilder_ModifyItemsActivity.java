/*
 * Holds the Dagger subcomponent that injects SCModifyItemsActivity, the screen the camera flow
 * opens once the presenter reports it is ready.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.modifyitem.view.SCModifyItemsActivity;

@Module
public abstract class ActivityBuilder_ModifyItemsActivity {
  private ActivityBuilder_ModifyItemsActivity() {
  }

  /**
   * Injects SCModifyItemsActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCModifyItemsActivitySubcomponent extends AndroidInjector<SCModifyItemsActivity> {
    /**
     * The Factory's create takes the activity to be injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCModifyItemsActivity> {
    }
  }
}
