/* Stand-in for the XXDialog library (com.luoshihai.xxdialog): only what this app calls. */
package com.luoshihai.xxdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A plain android.app.Dialog showing the inflated layout. convert() runs in the constructor,
 * so the holder is ready before the first show.
 */
public abstract class XXDialog {

    private final Dialog dialog;
    private final View contentView;
    private boolean fromTop;

    public XXDialog(Context context, int layoutId) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        convert(new DialogViewHolder(contentView));
    }

    public abstract void convert(DialogViewHolder holder);

    /* 背景变暗程度 */
    public XXDialog backgroundLight(double light) {
        Window window = dialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount((float) light);
        return this;
    }

    public XXDialog fromBottomToMiddle() {
        fromTop = false;
        return this;
    }

    public XXDialog fromTopToMiddle() {
        fromTop = true;
        return this;
    }

    public XXDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /* 宽度(px)，高度自适应 */
    public XXDialog setWidthAndAutoHeight(int width) {
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Passed to the dialog itself, so it fires (posted on the main looper) whenever the dialog is
     * dismissed, also by cancel. Null removes it.
     */
    public XXDialog setDialogDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Centred in the window; the content slides in from the remembered side.
     */
    public void showDialog() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, fromTop ? -1f : 1f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(300);
        contentView.startAnimation(animation);
        dialog.show();
    }
}
