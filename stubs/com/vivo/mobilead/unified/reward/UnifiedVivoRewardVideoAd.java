package com.vivo.mobilead.unified.reward;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.UnifiedVivoAd;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: a shown reward video shows, verifies the
 * reward, and closes.
 */
public class UnifiedVivoRewardVideoAd extends UnifiedVivoAd {
    private final UnifiedVivoRewardVideoAdListener listener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, adParams, listener::onAdFailed);
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        post(0, listener::onAdShow);
        post(0, listener::onRewardVerify);
        post(0, listener::onAdClose);
    }

    @Override
    protected void onLoaded() {
        listener.onAdReady();
    }
}
