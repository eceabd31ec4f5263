package com.priberel.kidoncrack.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
