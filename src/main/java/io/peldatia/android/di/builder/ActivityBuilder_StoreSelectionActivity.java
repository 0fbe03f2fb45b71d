/*
 * Declares the Dagger subcomponent that injects SCStoreSelectionActivity; dagger.android creates
 * it through the nested Factory and then calls inject on it.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.countkey.view.SCStoreSelectionActivity;

@Module
public abstract class ActivityBuilder_StoreSelectionActivity {
  private ActivityBuilder_StoreSelectionActivity() {
  }

  /**
   * Injects SCStoreSelectionActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCStoreSelectionActivitySubcomponent extends AndroidInjector<SCStoreSelectionActivity> {
    /**
     * Dagger implements create, taking the SCStoreSelectionActivity and returning its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCStoreSelectionActivity> {
    }
  }
}
