/*
 * Drives splash, banner, interstitial and rewarded-video ads for a Cocos2d-x activity through the
 * vivo ad SDK, as an RHAdHelper subclass. The constructor stores the ad unit ids and starts SDK
 * init. Only the init success callback sets the static bIsInit flag, and loadSplash, showBanner
 * and the interstitial and reward load and show methods return early until it is true. SDK
 * listener callbacks store ready views or flags, then call back into show methods or post numbered
 * messages through the inherited sendMsg. The last three methods forward readiness and reward
 * results to RHPlatformHandler on the GL thread.
 */
package com.tallavia.rhlibs;

import android.app.Application;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VivoAdHelper extends RHAdHelper{
    private static final String LOG_TAG = "VivoAdHelper";

    private Cocos2dxActivity mActivity;

    private UnifiedVivoSplashAd mSplashAd;
    private UnifiedVivoInterstitialAd mInterstitialAd;
    private UnifiedVivoRewardVideoAd mRewardAd;
    private UnifiedVivoBannerAd mBannerAd;

    /**
     * Static, so one value is shared by all instances. The constructor resets it to false, and
     * only the SDK init success callback sets it true.
     */
    private static boolean bIsInit = false;
    private boolean bIsLandscape;
    private boolean bIsBannerTop;

    private String mAppId;
    private String mSplashId;
    private String mInterstitialId;
    private String mRewardId;
    private String mBannerId;

    /**
     * View handed over by the splash onAdReady callback; showSplash wraps it in
     * mSplashFrameLayout.
     */
    private View mSplashAdView;
    private FrameLayout mSplashFrameLayout;
    /**
     * Banner view from the latest onAdReady callback. showBanner places it inside
     * mBannerFrameLayout, which is created once and dropped by removeBanner.
     */
    private View mBannerAdView;
    private FrameLayout mBannerFrameLayout;

    private final int TYPE_VIDEO = 0;
    private final int TYPE_IMAGE = 1;
    /**
     * Starts at TYPE_IMAGE and loadInterstitial flips it before each load, so the first load asks
     * for a video interstitial.
     */
    private int mInterstitialType = TYPE_IMAGE;



    /**
     * Any id may be empty to turn that ad format off, but none may be null, since each is checked
     * with isEmpty directly. bIsLandscape picks the splash orientation and bIsBannerTop picks the
     * banner gravity.
     */
    public VivoAdHelper(Cocos2dxActivity activity, String appId, String splashId, String interstitialId, String rewardId, String bannerId, boolean bIsLandscape, boolean bIsBannerTop){
        this.mActivity = activity;
        this.mAppId = appId;
        this.mSplashId = splashId;
        this.mInterstitialId = interstitialId;
        this.mRewardId = rewardId;
        this.mBannerId = bannerId;
        this.bIsLandscape = bIsLandscape;
        this.bIsBannerTop = bIsBannerTop;

        // initHandler runs before initAdSdk, so it has already run by the time the init success
        // callback calls sendMsg.
        initHandler();
        initAdSdk(this.mActivity.getApplication());
    }

    private void initAdSdk(Application application) {
        Log.e(LOG_TAG, "initAdSdk");
        // Cleared first so a new helper stays gated until its own init succeeds. With an empty app
        // id it stays false, and every gated ad call does nothing.
        bIsInit = false;
        if(mAppId.isEmpty()){
            return;
        }

        VAdConfig config = new VAdConfig.Builder()
                .setMediaId(mAppId)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return super.isCanUseLocation();
                    }

                    @Override
                    public VLocation getLocation() {
                        return super.getLocation();
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        return super.isCanUsePhoneState();
                    }

                    @Override
                    public String getImei() {
                        return super.getImei();
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        return super.isCanUseWriteExternal();
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        return super.isCanPersonalRecommend();
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        return super.isCanUseImsi();
                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return super.isCanUseApplist();
                    }
                })
                .build();



        // On success the flag is set and message 1 is posted. On failure only a log line is
        // written, which leaves bIsInit false so later gated load and show calls return at once.
        VivoAdManager.getInstance().init(application, config,new VInitCallback(){
            @Override
            public void suceess() {
                Log.e(LOG_TAG, "initAdSdk success!");
                bIsInit = true;
                sendMsg(1, 100);
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e(LOG_TAG, "initAdSdk failed#");
            }
        });
    }




    @Override
    protected void loadSplash() {
        Log.e(LOG_TAG, "loadSplash");
        if(bIsInit == false || mActivity==null){
            return;
        }
        // Destroys any earlier splash ad so that a repeated call does not leave two alive.
        if(mSplashAd!=null){
            mSplashAd.destroy();
            mSplashAd = null;
        }

        if(mSplashId.isEmpty()==false){
            AdParams.Builder builder = new AdParams.Builder(mSplashId);
            builder.setFetchTimeout(3000);
            // Landscape maps to splash orientation 2 and portrait to 1.
            if(bIsLandscape){
                builder.setSplashOrientation(2);
            }else{
                builder.setSplashOrientation(1);
            }

            AdParams adParams = builder.build();
            mSplashAd = new UnifiedVivoSplashAd(mActivity, new UnifiedVivoSplashAdListener() {
                @Override
                public void onAdShow() {
                    Log.e(LOG_TAG, "SplashAd===>onAdShow");
                }

                @Override
                public void onAdReady(View view) {
                    Log.e(LOG_TAG, "SplashAd===>onAdReady");
                    // The view is stored before showSplash is called, because showSplash reads it
                    // from the field rather than taking a parameter.
                    mSplashAdView = view;
                    showSplash();
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    Log.e(LOG_TAG, "SplashAd===>onAdFailed");
                }

                @Override
                public void onAdClick() {
                    Log.e(LOG_TAG, "SplashAd===>onAdClick");
                }

                @Override
                public void onAdSkip() {
                    // Skip and time-over both go through removeSplash, so the splash is torn down
                    // and the follow-up messages are sent. A failed load does neither.
                    Log.e(LOG_TAG, "SplashAd===>onAdSkip");
                    removeSplash();
                }

                @Override
                public void onAdTimeOver() {
                    Log.e(LOG_TAG, "SplashAd===>onAdTimeOver");
                    removeSplash();
                }
            }, adParams);
            mSplashAd.loadAd();
        }else{
            // Without a splash id, the interstitial is loaded and message 5 is posted instead, the
            // same message removeSplash posts.
            loadInterstitial();
            sendMsg(5, 500);
        }
    }

    @Override
    protected void showSplash() {
        Log.e(LOG_TAG, "showSplash");
        if(mActivity==null){
            return;
        }
        if(mSplashAdView!=null){
            // A full-size, centred container is added over the activity content and the SDK view
            // is placed inside it, so removeSplash can drop everything with one removeView.
            mSplashFrameLayout = new FrameLayout(mActivity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            mActivity.addContentView(mSplashFrameLayout, layoutParams);
            mSplashFrameLayout.addView(mSplashAdView);
        }
    }

    private void removeSplash(){
        if(mSplashFrameLayout != null){
            // The parent is the content view the container was added to in showSplash.
            ViewGroup parent = (ViewGroup) mSplashFrameLayout.getParent();
            parent.removeView(mSplashFrameLayout);
        }
        if(mSplashAd != null){
            mSplashAd.destroy();
            mSplashAd = null;
        }

        // Messages 3 and 5 are posted only after the container and the ad are gone.
        sendMsg(3, 100);
        sendMsg(5, 1000);
    }

    private void initBanner(){
        // Destroys the old banner ad first so that only one keeps refreshing.
        if(mBannerAd != null){
            mBannerAd.destroy();
            mBannerAd = null;
        }

        AdParams.Builder builder = new AdParams.Builder(mBannerId);
        // The SDK is asked to refresh the banner every 30 seconds.
        builder.setRefreshIntervalSeconds(30);
        AdParams adParams = builder.build();
        mBannerAd = new UnifiedVivoBannerAd(mActivity, adParams, new UnifiedVivoBannerAdListener() {
            @Override
            public void onAdShow() {
                Log.e(LOG_TAG, "BannerAd===>onAdShow");
            }

            @Override
            public void onAdReady(View view) {
                Log.e(LOG_TAG, "BannerAd===>onAdReady");
                mBannerAdView = view;
                // Calls back into showBanner. Because mBannerAd is already set by then, that call
                // takes the attach branch instead of creating a new ad.
                showBanner();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(LOG_TAG, "BannerAd===>onAdFailed#Code:"+vivoAdError.getCode()+",Msg:"+vivoAdError.getMsg());
            }

            @Override
            public void onAdClick() {
                Log.e(LOG_TAG, "BannerAd===>onAdClick");
            }

            @Override
            public void onAdClose() {
                Log.e(LOG_TAG, "BannerAd===>onAdClose");
            }
        });

        mBannerAd.loadAd();
    }

    @Override
    protected void showBanner() {
        Log.e(LOG_TAG, "showBanner");
        if(mActivity == null || bIsInit == false || mBannerId.isEmpty()){
            return;
        }
        // Works in two passes: the first call only creates and loads the ad, and the view is
        // attached when onAdReady calls this method again.
        if(mBannerAd == null){
            initBanner();
        }else{
            // The container is created and added to the content only once, centred at the top or
            // bottom according to bIsBannerTop, and it is reused on later calls.
            if(mBannerFrameLayout == null){
                mBannerFrameLayout = new FrameLayout(mActivity);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                if(!bIsBannerTop){
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                }else{
                    layoutParams.gravity = Gravity.TOP | Gravity.CENTER;
                }
                mActivity.addContentView(mBannerFrameLayout, layoutParams);
            }
            // Clearing first stops the same view from being added twice when showBanner runs
            // again.
            mBannerFrameLayout.removeAllViews();
            if(mBannerAdView != null){
                mBannerFrameLayout.addView(mBannerAdView);
            }
        }
    }

    @Override
    protected void removeBanner() {
        if(mBannerFrameLayout != null){
            mBannerFrameLayout.removeAllViews();
            ViewGroup parent = (ViewGroup) mBannerFrameLayout.getParent();
            parent.removeView(mBannerFrameLayout);
            // Nulling both fields makes the next showBanner start again from initBanner and build
            // a fresh container.
            mBannerFrameLayout = null;
        }
        if(mBannerAd != null){
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }

    @Override
    protected void loadInterstitial() {
        Log.e(LOG_TAG, "loadInterstitial");
        if(bIsInit == false || mActivity==null || mInterstitialId.isEmpty()){
            return;
        }

        // Alternate between video and image interstitials on each load
        if(mInterstitialType == TYPE_VIDEO){
            mInterstitialType = TYPE_IMAGE;
        }else{
            mInterstitialType = TYPE_VIDEO;
        }


        // Each call builds a new interstitial object over the previous one. showInterstitial picks
        // its show method from mInterstitialType, so it matches the type requested by the latest
        // load: video on the first load, image on the second, video on the third.
        AdParams adParams = new AdParams.Builder(mInterstitialId).build();
        mInterstitialAd = new UnifiedVivoInterstitialAd(mActivity, adParams, new UnifiedVivoInterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.e(LOG_TAG, "InterstitialAd===>onAdReady");
                // When the ad is ready, the flag is set, message 9 is posted and the retry counter
                // is reset.
                bIsInterstitialReady = true;
                sendMsg(9, 100);
                mInterstitialReloadCount = 0;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(LOG_TAG, "InterstitialAd===>onAdFailed:Code:"+vivoAdError.getCode()+", Msg:"+vivoAdError.getMsg());
                // Failures are handed to the inherited reloadInterstitial.
                reloadInterstitial();
            }

            @Override
            public void onAdClick() {
                Log.e(LOG_TAG, "InterstitialAd===>onAdClick");
            }

            @Override
            public void onAdShow() {
                Log.e(LOG_TAG, "InterstitialAd===>onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.e(LOG_TAG, "InterstitialAd===>onAdClose");
                // After the ad closes, readiness is cleared and message 3 is posted, the same
                // message removeSplash posts.
                bIsInterstitialReady = false;
                sendMsg(9, 100);
                sendMsg(3, 3000);
            }
        });

        // Only video loads get a media listener, and they load with loadVideoAd; image loads use
        // loadAd.
        if(mInterstitialType == TYPE_VIDEO){
            mInterstitialAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                    Log.e(LOG_TAG, "InterstitialAd===>onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    Log.e(LOG_TAG, "InterstitialAd===>onVideoPause");
                }

                @Override
                public void onVideoPlay() {
                    Log.e(LOG_TAG, "InterstitialAd===>onVideoPlay");
                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    Log.e(LOG_TAG, "InterstitialAd===>onVideoError, Code:"+vivoAdError.getCode()+", Msg:"+vivoAdError.getMsg());
                }

                @Override
                public void onVideoCompletion() {
                    Log.e(LOG_TAG, "InterstitialAd===>onVideoCompletion");
                }

                @Override
                public void onVideoCached() {
                    Log.e(LOG_TAG, "InterstitialAd===>onVideoCached");
                }
            });
            mInterstitialAd.loadVideoAd();
        }else{
            mInterstitialAd.loadAd();
        }

        // Readiness is cleared and message 9 is posted right after the load request.
        bIsInterstitialReady = false;
        sendMsg(9, 100);
    }

    @Override
    protected void showInterstitial() {
        Log.e(LOG_TAG, "showInterstitial");
        if(bIsInit == false || mActivity==null){
            return;
        }
        // With no ad yet, this starts a load instead of showing anything. With an ad that is not
        // ready, it does nothing.
        if(mInterstitialAd != null){
            if(bIsInterstitialReady){
                if(mInterstitialType == TYPE_VIDEO){
                    mInterstitialAd.showVideoAd(mActivity);
                }else{
                    mInterstitialAd.showAd();
                }
            }
        }else{
            loadInterstitial();
        }
    }

    @Override
    protected void loadReward() {
        Log.e(LOG_TAG, "loadReward");
        if(bIsInit == false || mActivity==null || mRewardId.isEmpty()){
            return;
        }
        // Both flags are reset before each load, and message 10 reports the cleared state.
        bIsRewardReady = false;
        bIsRewardSuccess = false;
        sendMsg(10, 100);
        AdParams adParams = new AdParams.Builder(mRewardId).build();
        mRewardAd = new UnifiedVivoRewardVideoAd(mActivity, adParams, new UnifiedVivoRewardVideoAdListener() {
            @Override
            public void onAdReady() {
                Log.e(LOG_TAG, "RewardAd===>onAdReady");
                bIsRewardReady = true;
                sendMsg(10, 100);
                mRewardReloadCount = 0;
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(LOG_TAG, "RewardAd===>onAdFailed:Code:"+vivoAdError.getCode()+", Msg:"+vivoAdError.getMsg());
                // Failures are handed to the inherited reloadReward.
                reloadReward();
            }

            @Override
            public void onAdClick() {
                Log.e(LOG_TAG, "RewardAd===>onAdClick");
            }

            @Override
            public void onAdShow() {
                Log.e(LOG_TAG, "RewardAd===>onAdShow");
            }

            @Override
            public void onAdClose() {
                Log.e(LOG_TAG, "RewardAd===>onAdClose");
                // Closing posts message 11 and then message 5. Whether a reward was earned is left
                // in bIsRewardSuccess.
                sendMsg(11, 100);
                sendMsg(5, 3000);
            }

            @Override
            public void onRewardVerify() {
                Log.e(LOG_TAG, "RewardAd===>onRewardVerify");
                // Only sets the flag; no message is sent here.
                bIsRewardSuccess = true;
            }
        });
        mRewardAd.loadAd();
    }

    @Override
    protected void showReward() {
        Log.e(LOG_TAG, "showReward");
        if(mActivity==null || bIsInit == false){
            return;
        }

        if(mRewardAd != null){
            // An existing ad that is not ready is asked to load again on the same object, keeping
            // its listener.
            if(bIsRewardReady){
                mRewardAd.showAd(mActivity);
            }else{
                mRewardAd.loadAd();
            }
        }else{
            // With no ad yet, a load is started and message 11 is posted with bIsRewardSuccess
            // false.
            loadReward();
            bIsRewardSuccess = false;
            sendMsg(11, 100);
        }
    }

    @Override
    protected void rewardHandle(boolean isSuccess) {
        if(mActivity != null){
            // runOnGLThread queues the call onto the Cocos2d-x GL thread, so RHPlatformHandler
            // runs there rather than on the caller's thread. Nothing is sent if the activity is
            // null.
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    RHPlatformHandler.rewardAdHandle(isSuccess);
                }
            });
        }
    }

    @Override
    protected void interstitialReady(boolean isReady) {
        if(mActivity != null){
            // Posted to the GL thread for the same reason as in rewardHandle.
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    RHPlatformHandler.interstitialAdReady(isReady);
                }
            });
        }
    }

    @Override
    protected void rewardReady(boolean isReady) {
        if(mActivity != null){
            // Posted to the GL thread for the same reason as in rewardHandle.
            mActivity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    RHPlatformHandler.rewardAdReady(isReady);
                }
            });
        }
    }
}
