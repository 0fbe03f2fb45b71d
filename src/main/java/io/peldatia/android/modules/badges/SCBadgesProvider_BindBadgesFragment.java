/*
 * Declares a Dagger subcomponent that injects SCBadgesFragment, together with the factory used to
 * create that subcomponent.
 */
package io.peldatia.android.modules.badges;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.badges.view.SCBadgesFragment;

@Module
public abstract class SCBadgesProvider_BindBadgesFragment {
  /**
   * The private constructor and abstract class mean the module is never instantiated.
   */
  private SCBadgesProvider_BindBadgesFragment() {
  }

  @Subcomponent
  public interface SCBadgesFragmentSubcomponent extends AndroidInjector<SCBadgesFragment> {
    /**
     * This factory creates the subcomponent for a given SCBadgesFragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCBadgesFragment> {
    }
  }
}
