package com.torbedex.saiyangoku.gokutournamentdbz2019;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
