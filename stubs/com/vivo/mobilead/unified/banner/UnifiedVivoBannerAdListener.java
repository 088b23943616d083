package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK, which no registry serves. */
public interface UnifiedVivoBannerAdListener {
    void onAdShow();

    void onAdReady(View view);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdClick();

    void onAdClose();
}
