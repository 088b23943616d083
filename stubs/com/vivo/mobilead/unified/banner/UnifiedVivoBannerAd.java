package com.vivo.mobilead.unified.banner;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAd;

/** Stand-in for the vivo ad SDK, which no registry serves: a ready banner hands over its view. */
public class UnifiedVivoBannerAd extends UnifiedVivoAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        super(activity, adParams, listener::onAdFailed);
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady(newAdView("banner"));
        post(0, listener::onAdShow);
    }
}
