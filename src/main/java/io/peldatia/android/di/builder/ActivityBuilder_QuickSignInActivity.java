/*
 * A Dagger module carrying the subcomponent that injects SCQuickSignInActivity; its nested Factory
 * builds that subcomponent from the activity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.login.view.SCQuickSignInActivity;

@Module
public abstract class ActivityBuilder_QuickSignInActivity {
  /**
   * Private constructor, as the module only carries declarations and needs no instance.
   */
  private ActivityBuilder_QuickSignInActivity() {
  }

  /**
   * Injects SCQuickSignInActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCQuickSignInActivitySubcomponent extends AndroidInjector<SCQuickSignInActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCQuickSignInActivity> {
    }
  }
}
