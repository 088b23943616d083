package com.vivo.mobilead.unified.splash;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAd;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: a ready splash hands over its view, shows,
 * and times over after a 5 s count.
 */
public class UnifiedVivoSplashAd extends UnifiedVivoAd {
    private static final long COUNT_MILLIS = 5000;

    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams adParams) {
        super(activity, adParams, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(newAdView("splash"));
        post(0, listener::onAdShow);
        post(COUNT_MILLIS, listener::onAdTimeOver);
    }
}
