package io.peldatia.android;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BuildConfig {

  public static final Boolean DEBUG = Boolean.valueOf(true);
  public static final AtomicBoolean debugOverride = new AtomicBoolean(false);
  public static final Boolean debugDefault = BuildConfig.DEBUG;
}
