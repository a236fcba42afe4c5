package org.dratalix.racegame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
