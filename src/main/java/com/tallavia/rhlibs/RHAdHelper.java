package com.tallavia.rhlibs;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Base of the ad helpers. The game asks for an ad with sendMsg, from any thread, and the handler
 * runs the matching method on the UI thread:
 * 1 loadSplash, 2 showSplash, 3 loadInterstitial, 4 showInterstitial, 5 loadReward, 6 showReward,
 * 7 showBanner, 8 removeBanner, 9 interstitialReady, 10 rewardReady, 11 rewardHandle.
 */
public abstract class RHAdHelper {
    private static final int MAX_RELOAD_COUNT = 3;

    protected boolean bIsInterstitialReady = false;
    protected boolean bIsRewardReady = false;
    protected boolean bIsRewardSuccess = false;
    protected int mInterstitialReloadCount = 0;
    protected int mRewardReloadCount = 0;

    private Handler mHandler;

    protected abstract void loadSplash();
    protected abstract void showSplash();
    protected abstract void showBanner();
    protected abstract void removeBanner();
    protected abstract void loadInterstitial();
    protected abstract void showInterstitial();
    protected abstract void loadReward();
    protected abstract void showReward();
    protected abstract void rewardHandle(boolean isSuccess);
    protected abstract void interstitialReady(boolean isReady);
    protected abstract void rewardReady(boolean isReady);

    protected void initHandler(){
        mHandler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                switch(msg.what){
                    case 1: loadSplash(); break;
                    case 2: showSplash(); break;
                    case 3: loadInterstitial(); break;
                    case 4: showInterstitial(); break;
                    case 5: loadReward(); break;
                    case 6: showReward(); break;
                    case 7: showBanner(); break;
                    case 8: removeBanner(); break;
                    case 9: interstitialReady(bIsInterstitialReady); break;
                    case 10: rewardReady(bIsRewardReady); break;
                    case 11: rewardHandle(bIsRewardSuccess); break;
                }
            }
        };
    }

    public void sendMsg(int what, long delayMillis){
        mHandler.sendEmptyMessageDelayed(what, delayMillis);
    }

    // A failed load is retried after 5 s, at most 3 times, until a load succeeds and the
    // subclass resets the count.
    protected void reloadInterstitial(){
        if(mInterstitialReloadCount < MAX_RELOAD_COUNT){
            mInterstitialReloadCount++;
            sendMsg(3, 5000);
        }
    }

    protected void reloadReward(){
        if(mRewardReloadCount < MAX_RELOAD_COUNT){
            mRewardReloadCount++;
            sendMsg(5, 5000);
        }
    }
}
