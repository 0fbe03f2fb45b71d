/*
 * Builds the hand-count interactor from the preference helper and the SQS helper. get() pulls both
 * values and passes them to newInstance, which calls the constructor.
 */
package io.peldatia.android.modules.handcount.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.peldatia.android.services.preferences.ISCPreferenceHelper;
import io.peldatia.android.services.remote.AWSSQSHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCHandCountInteractor_Factory implements Factory<SCHandCountInteractor> {
  private Provider<ISCPreferenceHelper> preferenceHelperProvider;

  private Provider<AWSSQSHelper> sqsHelperProvider;

  public SCHandCountInteractor_Factory(Provider<ISCPreferenceHelper> preferenceHelperProvider,
      Provider<AWSSQSHelper> sqsHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.sqsHelperProvider = sqsHelperProvider;
  }

  @Override
  public SCHandCountInteractor get() {
    // Preferences are requested before the SQS helper, matching the constructor's parameter order.
    return newInstance(preferenceHelperProvider.get(), sqsHelperProvider.get());
  }

  public static SCHandCountInteractor newInstance(ISCPreferenceHelper preferenceHelper,
      AWSSQSHelper sqsHelper) {
    // Arguments are forwarded unchecked to the constructor.
    return new SCHandCountInteractor(preferenceHelper, sqsHelper);
  }
}
