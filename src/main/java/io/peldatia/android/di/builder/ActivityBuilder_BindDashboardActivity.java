/*
 * Dagger module with no provider methods, wrapping the subcomponent that injects
 * SCDashboardActivity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.dashboard.view.SCDashboardActivity;

@Module
public abstract class ActivityBuilder_BindDashboardActivity {
  private ActivityBuilder_BindDashboardActivity() {
  }

  /**
   * Injects SCDashboardActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCDashboardActivitySubcomponent extends AndroidInjector<SCDashboardActivity> {
    /**
     * Dagger supplies the implementation; create(activity) from AndroidInjector.Factory returns
     * the injector for that activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCDashboardActivity> {
    }
  }
}
