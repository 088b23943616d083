package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Stand-in for the vivo ad SDK, which no registry serves: what its unified ads share. Every
 * callback is posted to the main looper, as a network SDK answers later, and destroy drops what is
 * still pending.
 */
public abstract class UnifiedVivoAd {
    protected final Context context;
    protected final AdParams adParams;
    private final Consumer<VivoAdError> onFailed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected UnifiedVivoAd(Context context, AdParams adParams, Consumer<VivoAdError> onFailed) {
        this.context = context;
        this.adParams = adParams;
        this.onFailed = onFailed;
    }

    /** Ready when the device is online, else failed. */
    public void loadAd() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            post(0, this::onLoaded);
        } else {
            post(0, () -> onFailed.accept(new VivoAdError(VivoAdError.NO_NETWORK, "no network")));
        }
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(this);
    }

    protected void post(long delayMillis, Runnable runnable) {
        handler.postAtTime(runnable, this, SystemClock.uptimeMillis() + delayMillis);
    }

    /** A plain view that names the ad, for the ads that hand one over. */
    protected View newAdView(String kind) {
        TextView view = new TextView(context);
        view.setText(kind + " ad " + adParams.getPositionId());
        view.setBackgroundColor(0xFF1565C0);
        view.setTextColor(0xFFFFFFFF);
        return view;
    }

    protected abstract void onLoaded();
}
