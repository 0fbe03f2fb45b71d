/*
 * Declares a module whose nested subcomponent injects an SCAddUserFragment. Its Factory creates
 * the AndroidInjector for a given fragment instance, and the private constructor prevents
 * instantiation.
 */
package io.peldatia.android.modules.adduser;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.adduser.view.SCAddUserFragment;

@dagger.Module
public abstract class SCAddUserProvider_BindAddUserFragment {
  private SCAddUserProvider_BindAddUserFragment() {
  }

  @Subcomponent
  public interface SCAddUserFragmentSubcomponent extends AndroidInjector<SCAddUserFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SCAddUserFragment> {
    }
  }
}
