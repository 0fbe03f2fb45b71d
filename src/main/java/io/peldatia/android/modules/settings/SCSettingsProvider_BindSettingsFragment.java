/*
 * Declares a Dagger module that holds the subcomponent used to inject SCSettingsFragment. Its
 * nested factory builds a subcomponent for each fragment instance through Dagger's Android
 * injection.
 */
package io.peldatia.android.modules.settings;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.settings.view.SCSettingsFragment;

@dagger.Module
public abstract class SCSettingsProvider_BindSettingsFragment {
    /**
     * With a private constructor, this abstract module cannot be instantiated or subclassed from
     * outside.
     */
    private SCSettingsProvider_BindSettingsFragment() {
    }

    @Subcomponent
    public interface SCSettingsFragmentSubcomponent extends AndroidInjector<SCSettingsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SCSettingsFragment> {
        }
    }
}
