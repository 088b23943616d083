/*
 * Robolectric shadow for RHPlatformHandler: its three native methods become Java methods that
 * print each call as text and append it to the static list received, so tests can check what the
 * game side gets.
 */
package com.tallavia.rhlibs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the game's native side of RHPlatformHandler: records and prints what the game
 * receives.
 */
@Implements(value = RHPlatformHandler.class, isInAndroidSdk = false)
public class ShadowRHPlatformHandler {
    /**
     * Static and shared by every test in the run; nothing here clears it, so tests clear it before
     * they start.
     */
    public static final List<String> received = new ArrayList<>();

    @Implementation
    protected static void rewardAdHandle(boolean isSuccess) {
        receive("rewardAdHandle(" + isSuccess + ")");
    }

    @Implementation
    protected static void interstitialAdReady(boolean isReady) {
        receive("interstitialAdReady(" + isReady + ")");
    }

    @Implementation
    protected static void rewardAdReady(boolean isReady) {
        receive("rewardAdReady(" + isReady + ")");
    }

    private static void receive(String call) {
        System.out.println("game receives " + call);
        received.add(call);
    }
}
