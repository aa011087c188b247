/*
 * A lazily created singleton that reports the screen width in pixels from the given context's
 * display metrics.
 */
package com.quanora.webview;

import android.content.Context;

public class ScreenUtils {
    private static ScreenUtils mScreenUtils;

    private ScreenUtils() {
    }

    public static ScreenUtils getInstance() {
        // The lock makes concurrent first calls share one instance.
        synchronized (ScreenUtils.class) {
            if (mScreenUtils == null)
                mScreenUtils = new ScreenUtils();
        }
        return mScreenUtils;
    }

    /**
     * 屏幕宽度 (px)
     */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
