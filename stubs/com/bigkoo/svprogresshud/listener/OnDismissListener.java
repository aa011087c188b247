/* Stand-in for the SVProgressHUD library (com.bigkoo.svprogresshud): only what this app calls. */
package com.bigkoo.svprogresshud.listener;

import com.bigkoo.svprogresshud.SVProgressHUD;

public interface OnDismissListener {
    void onDismiss(SVProgressHUD hud);
}
