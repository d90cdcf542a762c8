package com.solraren.android.error;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String BUILD_TYPE = "release";

  public static final String COMMIT_HASH = "28736bc";

  public static final String BRANCH_NAME = "HEAD";

  public static final String PROJECT_CONFIG_URL = "https://mobile-production.content-square.net/android/config/v2/";

  public static final String SESSION_REPLAY_QUICK_LINK = "https://app.solraren.com";

  public static final String LIBRARY_PACKAGE_NAME = "com.solraren.android.error";

  public static final int VERSION_CODE = 1044307;

  public static final String VERSION_NAME = "4.43.7";
}
