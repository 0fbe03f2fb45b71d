/*
 * Declares an abstract module holding a subcomponent whose AndroidInjector performs member
 * injection into SCModePasscodeFragment. Its nested Factory is what creates that subcomponent.
 */
package io.peldatia.android.modules.modepasscode;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.modepasscode.view.SCModePasscodeFragment;

@dagger.Module
public abstract class SCModePasscodeProvider_BindModePasscodeFragment {

    /**
     * The constructor is private because the class only carries declarations and is never
     * instantiated.
     */
    private SCModePasscodeProvider_BindModePasscodeFragment() {}

    /** Subcomponent that injects {@link SCModePasscodeFragment} instances. */
    @Subcomponent
    public interface SCModePasscodeFragmentSubcomponent extends AndroidInjector<SCModePasscodeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SCModePasscodeFragment> {}
    }

}
