/* Stand-in for the LoadSir library (com.kingja.loadsir): only what this app calls. */
package com.kingja.loadsir.callback;

import android.view.View;

/**
 * Only the reload listener type is used by the app; no state callbacks are registered.
 */
public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }
}
