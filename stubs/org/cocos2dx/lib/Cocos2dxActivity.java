package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity. There is no GL thread here, so runOnGLThread runs
 * the runnable at once.
 */
public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}
