/*
 * Dagger module whose only content is the subcomponent that dagger.android uses to inject
 * SCAuditCompleteActivity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.audit.view.SCAuditCompleteActivity;

@Module
public abstract class ActivityBuilder_AuditCompleteActivity {
  private ActivityBuilder_AuditCompleteActivity() {
  }

  /**
   * Injects SCAuditCompleteActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCAuditCompleteActivitySubcomponent extends AndroidInjector<SCAuditCompleteActivity> {
    /**
     * Dagger generates this factory; its create(activity) returns an injector bound to that one
     * activity.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCAuditCompleteActivity> {
    }
  }
}
