/*
 * Dagger module for SCCountKeySelectionActivity: the nested subcomponent, made by its Factory from
 * the activity, injects that activity's members through dagger.android.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.countkey.view.SCCountKeySelectionActivity;

@Module
public abstract class ActivityBuilder_CountKeySelectionActivity {
  /**
   * The private constructor keeps this declarations-only module from being instantiated.
   */
  private ActivityBuilder_CountKeySelectionActivity() {
  }

  /**
   * Injects SCCountKeySelectionActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCCountKeySelectionActivitySubcomponent extends AndroidInjector<SCCountKeySelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCCountKeySelectionActivity> {
    }
  }
}
