/*
 * Creates AWSS3BucketHelper objects from a Context and an AWSConfig. Both are fetched from their
 * providers on each get() and forwarded through newInstance to the constructor, so each get()
 * returns a new helper. create and the constructor build equivalent factories, and newInstance
 * serves callers that already hold both values.
 */
package io.peldatia.android.services.remote;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AWSS3BucketHelper_Factory implements Factory<AWSS3BucketHelper> {
  private Provider<Context> contextProvider;

  private Provider<AWSConfig> configProvider;

  public AWSS3BucketHelper_Factory(Provider<Context> contextProvider,
      Provider<AWSConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AWSS3BucketHelper get() {
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static AWSS3BucketHelper_Factory create(Provider<Context> contextProvider,
      Provider<AWSConfig> configProvider) {
    return new AWSS3BucketHelper_Factory(contextProvider, configProvider);
  }

  public static AWSS3BucketHelper newInstance(Context context, AWSConfig config) {
    return new AWSS3BucketHelper(context, config);
  }
}
