/*
 * Dagger module that contains just the dagger.android subcomponent for injecting
 * SCCongratulationActivity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.handcount.view.SCCongratulationActivity;

@Module
public abstract class ActivityBuilder_BindCongratulationActivity {
  private ActivityBuilder_BindCongratulationActivity() {
  }

  /**
   * Injects SCCongratulationActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCCongratulationActivitySubcomponent extends AndroidInjector<SCCongratulationActivity> {
    /**
     * Dagger generates this factory; calling create with the activity returns the injector that
     * fills that activity's injected members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCCongratulationActivity> {
    }
  }
}
