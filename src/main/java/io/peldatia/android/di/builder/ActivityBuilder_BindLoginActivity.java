/*
 * Dagger module for SCLoginActivity: its nested subcomponent, made by the Factory, injects the
 * activity's members.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.login.view.SCLoginActivity;

@Module
public abstract class ActivityBuilder_BindLoginActivity {
  private ActivityBuilder_BindLoginActivity() {
  }

  /**
   * Injects SCLoginActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCLoginActivitySubcomponent extends AndroidInjector<SCLoginActivity> {
    /**
     * create(activity) on this Factory returns the subcomponent, which then serves as that
     * activity's injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCLoginActivity> {
    }
  }
}
