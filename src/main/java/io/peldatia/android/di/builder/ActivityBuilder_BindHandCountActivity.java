/*
 * A Dagger module whose nested subcomponent injects SCHandCountActivity; dagger.android gets the
 * subcomponent from its Factory and then injects the activity.
 */
package io.peldatia.android.di.builder;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.handcount.view.SCHandCountActivity;

@Module
public abstract class ActivityBuilder_BindHandCountActivity {
  /**
   * Abstract with a private constructor, so the module itself is never instantiated.
   */
  private ActivityBuilder_BindHandCountActivity() {
  }

  /**
   * Injects SCHandCountActivity; its Factory builds one subcomponent per activity instance.
   */
  @Subcomponent
  public interface SCHandCountActivitySubcomponent extends AndroidInjector<SCHandCountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCHandCountActivity> {
    }
  }
}
