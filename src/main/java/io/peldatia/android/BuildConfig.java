package io.peldatia.android;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BuildConfig {

  public static final Boolean DEBUG = Boolean.valueOf(true);
  public static final AtomicBoolean debugOverride = new AtomicBoolean(false);
  public static final Boolean debugDefault = BuildConfig.DEBUG;
  // Feature switches of the release build
  public static final Boolean CHECK_APP_UPDATE = Boolean.valueOf(true);
  public static final Boolean IN_APP_UPDATE_ENABLED = Boolean.valueOf(true);
  public static final Boolean LOGIN_CHECK_ENABLED = Boolean.valueOf(true);
  public static final Boolean FIXTURE_BALANCE_HAND_COUNT = Boolean.valueOf(true);
  public static final Boolean ENABLE_AREA = Boolean.valueOf(false);
  public static final Boolean ENABLE_FMS_EXTRA_ACTION = Boolean.valueOf(false);
}
