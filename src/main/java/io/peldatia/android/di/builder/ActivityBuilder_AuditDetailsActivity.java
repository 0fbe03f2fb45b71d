/*
 * Holds, as a Dagger module with no binding methods, the subcomponent that injects
 * SCAuditDetailsActivity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.audit.view.SCAuditDetailsActivity;

@Module
public abstract class ActivityBuilder_AuditDetailsActivity {
  /**
   * A private constructor on an abstract class, so nothing can instantiate it; it only carries the
   * nested interfaces.
   */
  private ActivityBuilder_AuditDetailsActivity() {
  }

  /**
   * Injects SCAuditDetailsActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCAuditDetailsActivitySubcomponent extends AndroidInjector<SCAuditDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCAuditDetailsActivity> {
    }
  }
}
