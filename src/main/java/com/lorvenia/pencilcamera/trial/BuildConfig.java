package com.lorvenia.pencilcamera.trial;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
