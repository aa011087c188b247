/*
 * Builds a confirmation card from a fresh dialog_home_tip binding on each call and hands its root
 * to BaseShowView, which shows it on its card. Both buttons go through
 * BaseShowView.setDialogDismissListener: OK passes the caller's listener and cancel passes null.
 * BaseShowView therefore handles the close and any callback. One lazily created instance is kept.
 */
package com.quanora.webview.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import com.quanora.webview.databinding.DialogHomeTipBinding;

/**
 * 提示卡片: fills dialog_home_tip and shows it on BaseShowView's card.
 */
public class BaseDialogView {
    private static BaseDialogView mBaseDialogView;

    private BaseDialogView() {
    }

    public static BaseDialogView getInstance() {
        synchronized (BaseDialogView.class) {
            if (mBaseDialogView == null)
                mBaseDialogView = new BaseDialogView();
        }
        return mBaseDialogView;
    }

    /**
     * @param onOkListener 确定: the card closes, then this runs. 取消 only closes the card.
     */
    public void showDialogTip(Context context, String title, String content, String okText, String cancelText,
                              DialogInterface.OnDismissListener onOkListener) {
        DialogHomeTipBinding binding = DialogHomeTipBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.btnOk.setText(okText);
        binding.btnCancel.setText(cancelText);
        // The listener is handed over only at click time, so a card that is never confirmed never
        // runs it.
        binding.btnOk.setOnClickListener(v -> BaseShowView.getInstance().setDialogDismissListener(onOkListener));
        binding.btnCancel.setOnClickListener(v -> BaseShowView.getInstance().setDialogDismissListener(null));
        // This is done last, after the texts and listeners are in place, and it replaces whatever
        // view the card held before.
        BaseShowView.getInstance().setDialogView(binding.getRoot());
    }
}
