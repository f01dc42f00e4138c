package com.drateno.townsmen7free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
