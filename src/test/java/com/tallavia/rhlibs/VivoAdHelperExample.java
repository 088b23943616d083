/*
 * Example run, not a check: the activity builds a VivoAdHelper in onCreate, then the banner,
 * interstitial, reward and banner-removal messages go out through sendMsg, and the ad views over
 * the activity are printed. The handler and the stub ads post to the paused main looper, so each
 * step advances its clock before the next one.
 */
package com.tallavia.rhlibs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts rhlibs the way a game does and prints what the game receives. Run it with
 * mvn -B -q test -Dtest=VivoAdHelperExample
 */
@RunWith(RobolectricTestRunner.class)
public class VivoAdHelperExample {
    public static class AppActivity extends Cocos2dxActivity {
        VivoAdHelper adHelper;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            adHelper = new VivoAdHelper(this, "app-id", "", "interstitial-id", "reward-id", "banner-id", true, false);
        }
    }

    @Test
    public void run() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Two seconds let the posted init answer and the first loads run before any ad is shown;
        // VivoAdHelperTest waits the same.
        runLooper(2000);
        activity.adHelper.sendMsg(7, 0);
        runLooper(500);
        printAdViews(activity);
        activity.adHelper.sendMsg(4, 0);
        runLooper(500);
        activity.adHelper.sendMsg(6, 0);
        runLooper(500);
        activity.adHelper.sendMsg(8, 0);
        runLooper(500);
        printAdViews(activity);
    }

    private static void runLooper(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void printAdViews(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        System.out.println("ad views over the activity: " + content.getChildCount());
        for(int i = 0; i < content.getChildCount(); i++){
            // Assumes every child of the content view is a ViewGroup whose first child is a
            // TextView, as the stub ads' views are; any other child throws ClassCastException.
            System.out.println("  " + ((TextView) ((ViewGroup) content.getChildAt(i)).getChildAt(0)).getText());
        }
    }
}
