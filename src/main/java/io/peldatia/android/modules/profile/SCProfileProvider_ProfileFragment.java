/*
 * Declares a Dagger module that holds a subcomponent whose factory builds AndroidInjector
 * instances for SCProfileFragment.
 */
package io.peldatia.android.modules.profile;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.profile.view.SCProfileFragment;

@dagger.Module
public abstract class SCProfileProvider_ProfileFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated or subclassed
   * outside itself.
   */
  private SCProfileProvider_ProfileFragment() {
  }

  @Subcomponent
  public interface SCProfileFragmentSubcomponent extends AndroidInjector<SCProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SCProfileFragment> {}
  }
}
