/*
 * Declares a Dagger subcomponent, reached through its nested Factory, that injects the members of
 * an SCUserNameActivity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.login.view.SCUserNameActivity;

@Module
public abstract class ActivityBuilder_BindUserNameActivity {
  /**
   * Private so that the module, which only carries declarations, cannot be created.
   */
  private ActivityBuilder_BindUserNameActivity() {
  }

  /**
   * Injects SCUserNameActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCUserNameActivitySubcomponent extends AndroidInjector<SCUserNameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCUserNameActivity> {
    }
  }
}
