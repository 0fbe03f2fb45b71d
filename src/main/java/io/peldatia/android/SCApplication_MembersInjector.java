/*
 * Fills the dispatchingAndroidInjector field of an SCApplication instance from a Dagger Provider.
 * The constructor keeps the provider, and injectMembers fetches a value from it on each call and
 * delegates to the static injectDispatchingAndroidInjector, which assigns the field directly.
 */
package io.peldatia.android;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SCApplication_MembersInjector implements MembersInjector<SCApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public SCApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  @Override
  public void injectMembers(SCApplication instance) {
    // The provider is queried on every call, so each injection receives whatever it returns at
    // that moment.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  @InjectedFieldSignature("io.peldatia.android.SCApplication.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(SCApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Direct assignment requires the field to be accessible from this package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
