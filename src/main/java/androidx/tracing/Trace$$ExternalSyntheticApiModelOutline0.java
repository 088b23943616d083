/*
 * Groups static helpers that each make one Android framework call. Four construct a platform
 * object from their arguments and return it, and one assigns a field on a given EditorInfo. They
 * share no state and need no call order. Most are named m, so callers pick one by its parameter
 * list.
 */
package androidx.tracing;

import android.app.Notification;
import android.media.PlaybackParams;
import android.media.session.MediaSessionManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Builds a fresh instance on each call, so no two callers share one.
     */
    public static /* synthetic */ PlaybackParams m_4() {
        return new PlaybackParams();
    }

    public static /* synthetic */ MediaSessionManager.RemoteUserInfo m(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    /**
     * The map goes straight to the constructor, so any check on its contents happens there.
     */
    public static /* synthetic */ AccessibilityNodeInfo.TouchDelegateInfo m(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static /* synthetic */ void m(EditorInfo editorInfo, String[] contentMimeTypes) {
        // Stores the array itself, so later edits to the given array show through editorInfo.
        editorInfo.contentMimeTypes = contentMimeTypes;
    }
}
