package com.hf.runningmanhf;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
