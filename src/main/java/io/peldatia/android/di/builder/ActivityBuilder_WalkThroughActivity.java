/*
 * Dagger module whose nested subcomponent injects SCWalkThroughActivity, the activity whose
 * mPresenter field SCWalkThroughActivity_MembersInjector sets.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.walkthrough.view.SCWalkThroughActivity;

@Module
public abstract class ActivityBuilder_WalkThroughActivity {
  /**
   * The private constructor keeps this declarations-only module from ever being created.
   */
  private ActivityBuilder_WalkThroughActivity() {
  }

  /**
   * Injects SCWalkThroughActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCWalkThroughActivitySubcomponent extends AndroidInjector<SCWalkThroughActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCWalkThroughActivity> {
    }
  }
}
