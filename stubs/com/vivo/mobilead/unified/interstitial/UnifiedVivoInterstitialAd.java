package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: a shown interstitial shows, plays its
 * video if it has one, and closes.
 */
public class UnifiedVivoInterstitialAd extends UnifiedVivoAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
        super(activity, adParams, listener::onAdFailed);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        loadAd();
    }

    /**
     * In this stub, show and close are posted back to back with no user step; the real SDK closes
     * only when the user dismisses the ad.
     */
    public void showAd() {
        post(0, listener::onAdShow);
        post(0, listener::onAdClose);
    }

    public void showVideoAd(Activity activity) {
        post(0, listener::onAdShow);
        if (mediaListener != null) {
            post(0, mediaListener::onVideoStart);
            post(0, mediaListener::onVideoCompletion);
        }
        post(0, listener::onAdClose);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }
}
