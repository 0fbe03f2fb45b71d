/*
 * Supplies SCPreferenceHelper instances to Dagger from one Context provider and five String
 * providers. get() resolves all six providers on every call, in field order, and hands the values
 * to newInstance, which forwards them to the constructor. Nothing is cached, so each get() builds
 * a new helper. create and the public constructor are equivalent ways to build the factory.
 */
package io.peldatia.android.services.preferences;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SCPreferenceHelper_Factory implements Factory<SCPreferenceHelper> {
  private final Provider<Context> contextProvider;

  /**
   * The five String providers are told apart only by position: stringProvider feeds configPref,
   * stringProvider2 authPref, stringProvider3 userPref, stringProvider4 oneDevicePref and
   * stringProvider5 logsPref, so swapping two of them still compiles but passes the wrong value.
   */
  private final Provider<String> stringProvider;

  private final Provider<String> stringProvider2;

  private final Provider<String> stringProvider3;

  private final Provider<String> stringProvider4;

  private final Provider<String> stringProvider5;

  public SCPreferenceHelper_Factory(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<String> stringProvider2,
      Provider<String> stringProvider3, Provider<String> stringProvider4,
      Provider<String> stringProvider5) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.stringProvider2 = stringProvider2;
    this.stringProvider3 = stringProvider3;
    this.stringProvider4 = stringProvider4;
    this.stringProvider5 = stringProvider5;
  }

  @Override
  public SCPreferenceHelper get() {
    return newInstance(contextProvider.get(), stringProvider.get(), stringProvider2.get(), stringProvider3.get(), stringProvider4.get(), stringProvider5.get());
  }

  public static SCPreferenceHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<String> stringProvider2,
      Provider<String> stringProvider3, Provider<String> stringProvider4,
      Provider<String> stringProvider5) {
    return new SCPreferenceHelper_Factory(contextProvider, stringProvider, stringProvider2, stringProvider3, stringProvider4, stringProvider5);
  }

  /**
   * Static path that skips the providers, for callers that already hold the six values; get() also
   * routes through here.
   */
  public static SCPreferenceHelper newInstance(Context context, String configPref,
      String authPref, String userPref, String oneDevicePref, String logsPref) {
    return new SCPreferenceHelper(context, configPref, authPref, userPref, oneDevicePref, logsPref);
  }
}
