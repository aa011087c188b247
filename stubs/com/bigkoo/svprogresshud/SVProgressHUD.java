/* Stand-in for the SVProgressHUD library (com.bigkoo.svprogresshud): only what this app calls. */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.svprogresshud.listener.OnDismissListener;

/**
 * A full-size FrameLayout added to the activity's android.R.id.content while showing:
 * a centred box with a TextView label and a horizontal ProgressBar (max 100).
 * Success / error / info messages dismiss themselves after 1.5 s through dismiss().
 */
public class SVProgressHUD {

    private static final long AUTO_DISMISS_DELAY = 1500;

    private final Activity activity;
    private final FrameLayout rootView;
    private final TextView label;
    private final ProgressBar progressBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissRunnable = this::dismiss;
    private OnDismissListener onDismissListener;

    public SVProgressHUD(Context context) {
        activity = (Activity) context;
        rootView = new FrameLayout(context);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(0xCC000000);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);

        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        box.addView(label);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        box.addView(progressBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView.addView(box, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showWithStatus(String string) {
        show(string, false, false);
    }

    public void showWithProgress(String string) {
        show(string, true, false);
    }

    public void showSuccessWithStatus(String string) {
        show(string, false, true);
    }

    /**
     * Success, error and info all show the same text-only box here, unlike the library, which
     * shows a different icon for each.
     */
    public void showErrorWithStatus(String string) {
        show(string, false, true);
    }

    public void showInfoWithStatus(String string) {
        show(string, false, true);
    }

    private void show(String string, boolean withProgress, boolean autoDismiss) {
        handler.removeCallbacks(dismissRunnable);
        label.setText(string);
        progressBar.setVisibility(withProgress ? View.VISIBLE : View.GONE);
        if (!isShowing()) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (autoDismiss) {
            handler.postDelayed(dismissRunnable, AUTO_DISMISS_DELAY);
        }
    }

    public void setText(String string) {
        label.setText(string);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    /**
     * Removes the HUD and then calls the dismiss listener. Does nothing when not showing.
     */
    public void dismiss() {
        handler.removeCallbacks(dismissRunnable);
        if (!isShowing()) {
            return;
        }
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }
}
