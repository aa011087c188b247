/* Stand-in for the LoadSir library (com.kingja.loadsir): only what this app calls. */
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {

    private static LoadSir defaultInstance;

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        synchronized (LoadSir.class) {
            if (defaultInstance == null) {
                defaultInstance = new LoadSir();
            }
        }
        return defaultInstance;
    }

    /**
     * The target is the view to wrap (the app only registers views).
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService((View) target, onReloadListener);
    }
}
