/*
 * Declares a Dagger module holding the subcomponent that injects an SCEmailConfirmationActivity;
 * dagger.android asks the nested Factory for one, then calls inject on that activity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.login.view.SCEmailConfirmationActivity;

@Module
public abstract class ActivityBuilder_BindEmailConfirmationActivity {
  /**
   * Private, so the module is never instantiated; it only carries declarations.
   */
  private ActivityBuilder_BindEmailConfirmationActivity() {
  }

  /**
   * Injects SCEmailConfirmationActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCEmailConfirmationActivitySubcomponent extends AndroidInjector<SCEmailConfirmationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCEmailConfirmationActivity> {
    }
  }
}
