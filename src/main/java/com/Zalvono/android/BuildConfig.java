package com.Zalvono.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
