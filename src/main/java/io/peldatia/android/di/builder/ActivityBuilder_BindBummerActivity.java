/*
 * Dagger module that carries only the injector subcomponent for SCBummerActivity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.handcount.view.SCBummerActivity;

@Module
public abstract class ActivityBuilder_BindBummerActivity {
  private ActivityBuilder_BindBummerActivity() {
  }

  /**
   * Injects SCBummerActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCBummerActivitySubcomponent extends AndroidInjector<SCBummerActivity> {
    /**
     * Implemented by Dagger; AndroidInjector.Factory's create takes the activity and returns the
     * injector that fills its injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCBummerActivity> {
    }
  }
}
