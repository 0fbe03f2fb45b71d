package io.peldatia.robolectric;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * What Robolectric lacks: the device's Play Store, which the app's in-app update check (AppUpdateHelper) asks
 * through AppUpdateManagerFactory. Play's own FakeAppUpdateManager answers for it: no update is available.
 * Robolectric loads it by robolectric.properties, which has the factory's package instrumented.
 */
@Implements(value = AppUpdateManagerFactory.class, isInAndroidSdk = false)
public class ShadowAppUpdateManagerFactory {
  @Implementation
  protected static AppUpdateManager create(Context context) {
    return new FakeAppUpdateManager(context);
  }
}
