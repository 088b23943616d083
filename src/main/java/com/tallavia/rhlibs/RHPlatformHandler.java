package com.tallavia.rhlibs;

/**
 * Bridge to the game's C++ side, which implements these natives. Call them on the GL thread.
 */
public class RHPlatformHandler {
    public static native void rewardAdHandle(boolean isSuccess);

    public static native void interstitialAdReady(boolean isReady);

    public static native void rewardAdReady(boolean isReady);
}
