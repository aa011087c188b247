/* Stand-in for the LoadSir library (com.kingja.loadsir): only what this app calls. */
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

/**
 * Wraps the registered view in a FrameLayout (the load layout). If the view had a parent,
 * the load layout takes its place there with the same layout params.
 */
public class LoadService {

    private final FrameLayout loadLayout;
    private final View successView;
    // Kept for a reload request; no callback view of this app triggers it.
    private final Callback.OnReloadListener onReloadListener;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.successView = target;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(target);
            parent.removeView(target);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            parent.addView(loadLayout, index, params);
        }
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /* 显示注册的内容 */
    public void showSuccess() {
        successView.setVisibility(View.VISIBLE);
    }
}
