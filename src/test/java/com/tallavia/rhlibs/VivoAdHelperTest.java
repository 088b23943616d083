/*
 * Checks VivoAdHelper against the stub ad SDK under Robolectric. Each test starts from a new
 * activity and an empty received list, then creates a helper and advances the paused main looper
 * by set times. It then inspects the ad views over the activity's content, the messages logged
 * under the VivoAdHelper tag and the game calls that the shadow recorded.
 */
package com.tallavia.rhlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoAdHelperTest {
    /**
     * Same static list as the shadow's; setUp clears it, so a test sees only the calls from its
     * own run.
     */
    private final List<String> received = ShadowRHPlatformHandler.received;
    private Cocos2dxActivity activity;

    @Before
    public void setUp() {
        received.clear();
        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
    }

    /**
     * Builds a helper with false as the seventh argument and waits 2 s, so init and the first
     * loads have answered before the test sends anything.
     */
    private VivoAdHelper start(String appId, String splashId, String rewardId, boolean bIsBannerTop) {
        VivoAdHelper helper = new VivoAdHelper(activity, appId, splashId, "inter", rewardId, "banner", false, bIsBannerTop);
        idle(2000);
        return helper;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The container over the activity whose ad view's text starts with prefix, or null. */
    private FrameLayout overlay(String prefix) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for(int i = 0; i < content.getChildCount(); i++){
            View child = content.getChildAt(i);
            // Matches a FrameLayout with exactly one child whose text starts with prefix. The stub
            // names its views as kind, " ad ", then the position id, so "splash ad splash" is the
            // splash ad with id splash.
            if(child instanceof FrameLayout && ((FrameLayout) child).getChildCount() == 1
                    && ((TextView) ((FrameLayout) child).getChildAt(0)).getText().toString().startsWith(prefix)){
                return (FrameLayout) child;
            }
        }
        return null;
    }

    private long logCount(String msg) {
        return ShadowLog.getLogsForTag("VivoAdHelper").stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void splashShowsFullScreenUntilTimeOverThenAdsLoad() {
        new VivoAdHelper(activity, "app", "splash", "inter", "reward", "banner", true, false);
        idle(500);
        FrameLayout splash = overlay("splash ad splash");
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, splash.getLayoutParams().height);
        assertTrue(received.isEmpty());

        // At 5.5 s the stub's 5 s splash count has run out and sent onAdTimeOver, so the overlay
        // is expected to be gone. The next 2 s leave time for the loads that follow.
        idle(5000);
        assertNull(overlay("splash"));
        idle(2000);
        assertTrue(received.containsAll(Arrays.asList("interstitialAdReady(true)", "rewardAdReady(true)")));
    }

    @Test
    public void emptySplashIdLoadsInterstitialAndRewardAtOnce() {
        start("app", "", "reward", false);
        assertNull(overlay("splash"));
        assertTrue(received.containsAll(Arrays.asList("interstitialAdReady(true)", "rewardAdReady(true)")));
    }

    @Test
    public void bannerShowsAtBottomOrTopAndIsRemoved() {
        VivoAdHelper helper = start("app", "", "reward", false);
        helper.sendMsg(7, 0);
        idle(100);
        FrameLayout banner = overlay("banner ad banner");
        // With false for the last argument the banner is expected at the bottom; a fresh activity
        // is built below, so the top case finds only its own banner.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        helper.sendMsg(8, 0);
        idle(100);
        assertNull(overlay("banner"));

        activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        helper = start("app", "", "reward", true);
        helper.sendMsg(7, 0);
        idle(100);
        assertEquals(Gravity.TOP | Gravity.CENTER, ((FrameLayout.LayoutParams) overlay("banner").getLayoutParams()).gravity);
    }

    @Test
    public void interstitialShowsThenReloadsAlternatingVideoAndImage() {
        VivoAdHelper helper = start("app", "", "reward", false);
        assertTrue(received.contains("interstitialAdReady(true)"));
        received.clear();

        helper.sendMsg(4, 0);
        idle(100);
        assertEquals(1, logCount("InterstitialAd===>onVideoStart"));
        assertEquals(1, logCount("InterstitialAd===>onAdClose"));
        assertEquals("interstitialAdReady(false)", received.get(0));
        // 3.5 s covers the reload after the close. The second show is expected to add a close but
        // no video start, since the stub plays video callbacks only through showVideoAd with a
        // media listener set.
        idle(3500);
        assertEquals("interstitialAdReady(true)", received.get(received.size() - 1));

        helper.sendMsg(4, 0);
        idle(100);
        assertEquals(2, logCount("InterstitialAd===>onAdClose"));
        assertEquals(1, logCount("InterstitialAd===>onVideoStart"));
    }

    @Test
    public void rewardShownGrantsTheReward() {
        VivoAdHelper helper = start("app", "", "reward", false);
        assertTrue(received.contains("rewardAdReady(true)"));
        helper.sendMsg(6, 0);
        idle(200);
        assertTrue(received.contains("rewardAdHandle(true)"));
    }

    @Test
    public void emptyAppIdLoadsNothingAndTellsTheGameNothing() {
        VivoAdHelper helper = start("", "splash", "reward", false);
        // Sends every message from showSplash to removeBanner. With an empty app id the stub init
        // fails, and the test expects none of them to reach the game or add a banner.
        for(int what = 2; what <= 8; what++){
            helper.sendMsg(what, 0);
        }
        idle(10000);
        assertTrue(received.isEmpty());
        assertNull(overlay("banner"));
    }

    @Test
    public void emptyRewardIdTellsTheGameNoReward() {
        // An empty reward id is expected to answer showReward with rewardAdHandle(false) and never
        // to report the reward ready.
        VivoAdHelper helper = start("app", "", "", false);
        helper.sendMsg(6, 0);
        idle(200);
        assertTrue(received.contains("rewardAdHandle(false)"));
        assertFalse(received.contains("rewardAdReady(true)"));
    }

    @Test
    public void failingLoadsRetryThreeTimesThenStop() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a network the stub's loadAd posts a failure every time. RHAdHelper retries after
        // 5 s while the count is 0, 1 or 2 and stops at 3, so one first load plus three retries
        // gives 4 log lines within the 60 s.
        shadowOf(cm).setActiveNetworkInfo(null);
        start("app", "", "reward", false);
        idle(60000);
        assertEquals(4, logCount("loadInterstitial"));
        assertEquals(4, logCount("loadReward"));
        assertFalse(received.contains("interstitialAdReady(true)"));
    }
}
