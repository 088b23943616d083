package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK, which no registry serves: init answers later on the main looper. */
public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        boolean ok = config.getMediaId() != null && !config.getMediaId().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(VivoAdError.NO_MEDIA_ID, "empty media id"));
            }
        });
    }
}
