/*
 * Marker contract for the training interactor; it adds nothing to ISCInteractor.
 */
package io.peldatia.android.modules.training.interactor

import io.peldatia.android.modules.base.interactor.ISCInteractor

interface ISCTrainingInteractor : ISCInteractor
