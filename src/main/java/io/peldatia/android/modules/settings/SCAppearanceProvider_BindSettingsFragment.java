/*
 * Declares a Dagger module that holds the subcomponent used to inject SCAppearanceFragment. Its
 * nested factory builds a subcomponent for each fragment instance through Dagger's Android
 * injection.
 */
package io.peldatia.android.modules.settings;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.settings.view.SCAppearanceFragment;

@dagger.Module
public abstract class SCAppearanceProvider_BindSettingsFragment {
    /**
     * With a private constructor, this abstract module cannot be instantiated or subclassed from
     * outside.
     */
    private SCAppearanceProvider_BindSettingsFragment() {
    }

    @Subcomponent
    public interface SCAppearanceFragmentSubcomponent extends AndroidInjector<SCAppearanceFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SCAppearanceFragment> {
        }
    }
}
