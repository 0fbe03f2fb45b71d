/*
 * Declares a Dagger module holding a subcomponent that injects SCTrainingFragment through an
 * AndroidInjector, created via its nested Factory.
 */
package io.peldatia.android.modules.training;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import io.peldatia.android.modules.training.view.SCTrainingFragment;

@dagger.Module
public abstract class SCTrainingProvider_TrainingFragment {
    /**
     * The private constructor keeps this abstract module from being instantiated or subclassed
     * outside the class.
     */
    private SCTrainingProvider_TrainingFragment() {

    }

    @Subcomponent
    public interface SCTrainingFragmentSubcomponent extends AndroidInjector<SCTrainingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SCTrainingFragment> {

        }
    }
}
