package com.nordenix;

/**
 * The build's constants; only the one the code reads. The build that the README starts is not a
 * debug build.
 */
public final class BuildConfig {
  public static final Boolean inDebug = false;
}
