/*
 * Process-wide singleton that drives one SVProgressHUD for loading, progress, success, error and
 * info messages, and one XXDialog that shows a caller-supplied card view. initView must run before
 * any HUD call, because the HUD methods dereference svProgressHUD without a null check; onCleared
 * drops both objects again. When a HUD is already on screen, a show call does not replace it
 * directly. Instead it chains a dismiss listener and dismisses the HUD, and the new HUD is shown
 * from inside that listener. The progress caption is kept in the text field so that
 * setShowProgress can rebuild the label.
 */
package com.quanora.webview.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bigkoo.svprogresshud.listener.OnDismissListener;
import com.quanora.webview.R;
import com.quanora.webview.ScreenUtils;
import com.luoshihai.xxdialog.DialogViewHolder;
import com.luoshihai.xxdialog.XXDialog;

import java.lang.ref.WeakReference;

public class BaseShowView {
    private static BaseShowView mBaseShowView;
    private SVProgressHUD svProgressHUD;//加载动画
    private String text;
    private DialogViewHolder dialogViewHolder;
    private XXDialog xxDialog;

    private BaseShowView() {
    }

    /**
     * Creation is serialized on the class lock, so concurrent first calls still produce a single
     * instance.
     */
    public static BaseShowView getInstance() {
        synchronized (BaseShowView.class) {
            if (mBaseShowView == null)
                mBaseShowView = new BaseShowView();
        }
        return mBaseShowView;
    }

    /**
     * Both the HUD and the card dialog are bound to this context. Calling again replaces them with
     * new instances.
     */
    public void initView(Context context) {
        WeakReference<Context> wReference = new WeakReference<>(context);
        initSvProgressHUD(wReference.get());
        initXXDialog(wReference.get());
    }

    /**
     * The listener is installed before dismiss, so it fires once the current HUD is gone, after
     * the listener that the current HUD was shown with.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        // Only the listener of a HUD that is currently showing is kept; otherwise the old listener
        // is replaced outright. Example: a loading HUD is shown with listener A, then
        // showErrorText is called. A runs first, then the queued showErrorWithStatus runs.
        OnDismissListener shown = svProgressHUD.isShowing() ? svProgressHUD.getOnDismissListener() : null;
        svProgressHUD.setOnDismissListener(shown == null ? onDismissListener : hud -> {
            shown.onDismiss(hud);
            if (onDismissListener != null) onDismissListener.onDismiss(hud);
        });
        // This dismissal is what fires the chained listener.
        svProgressHUD.dismiss();
    }

    private void initSvProgressHUD(Context context) {
        svProgressHUD = new SVProgressHUD(context);
    }

    public void showLoadText(String text) {
        showLoadText(text, null);
    }

    /**
     * @param text            显示的信息
     * @param onDismissListen dismiss 监听
     *                        展示
     */
    private void showLoadText(String text, OnDismissListener onDismissListen) {
        // If a HUD is up, the new one is queued behind its dismissal; otherwise it shows at once.
        // The progress, success, error and info paths below follow the same pattern.
        if (svProgressHUD.isShowing()) {
            setOnDismissListener(hud -> showWithStatus(text, onDismissListen));
        } else {
            showWithStatus(text, onDismissListen);
        }
    }

    /**
     * @param text            显示的信息
     * @param onDismissListen dismiss 监听
     *                        展示
     */
    private void showWithStatus(String text, OnDismissListener onDismissListen) {
        // Setting the caller's listener replaces the chain that led here, so the queued show does
        // not run again when this HUD is dismissed.
        svProgressHUD.setOnDismissListener(onDismissListen);
        svProgressHUD.showWithStatus(text);
    }

    public void setShowProgress(int progress) {
        svProgressHUD.getProgressBar().setProgress(progress);
        // The label is the saved caption plus a percentage line. For example, text "Upload" and
        // progress 40 give "Upload\n进度 40%". If showProgress has never run, text is null and
        // string concatenation prints it as "null".
        svProgressHUD.setText(text + "\n进度 " + progress + "%");
    }

    public void showProgress(String text) {
        showProgress(text, null);
    }

    /**
     * @param text            文本信息
     * @param onDismissListen 监听
     *                        显示进度条
     */
    public void showProgress(String text, OnDismissListener onDismissListen) {
        if (svProgressHUD.isShowing()) {
            setOnDismissListener(hud -> showWithProgress(text, onDismissListen));
        } else {
            showWithProgress(text, onDismissListen);
        }
        // The caption is saved even when the show is deferred, so setShowProgress calls made in
        // the meantime already use the new caption.
        this.text = text;
    }

    /**
     * @param text            文本信息
     * @param onDismissListen 监听
     *                        展示
     */
    private void showWithProgress(String text, OnDismissListener onDismissListen) {
        // The bar is reset to 0 and the label ends in "\n进度 0%", the same text setShowProgress
        // would write for progress 0.
        svProgressHUD.getProgressBar().setProgress(0);
        svProgressHUD.setOnDismissListener(onDismissListen);
        svProgressHUD.showWithProgress(text + "\n进度 " + 0 + "%");
    }

    public void showSuccessText(String text) {
        showSuccessText(text, null);
    }

    /**
     * @param text            显示的信息
     * @param onDismissListen dismiss 监听
     *                        展示
     */
    public void showSuccessText(String text, OnDismissListener onDismissListen) {
        if (svProgressHUD.isShowing()) {
            setOnDismissListener(hud -> showSuccessWithStatus(text, onDismissListen));
        } else {
            showSuccessWithStatus(text, onDismissListen);
        }
    }

    /**
     * @param text            显示的信息
     * @param onDismissListen dismiss 监听
     *                        展示
     */
    private void showSuccessWithStatus(String text, OnDismissListener onDismissListen) {
        svProgressHUD.setOnDismissListener(onDismissListen);
        svProgressHUD.showSuccessWithStatus(text);
    }

    public void showErrorText(String text) {
        showErrorText(text, null);
    }

    /**
     * @param text            显示的信息
     * @param onDismissListen dismiss 监听
     *                        展示
     */
    public void showErrorText(String text, OnDismissListener onDismissListen) {
        if (svProgressHUD.isShowing()) {
            setOnDismissListener(hud -> showErrorWithStatus(text, onDismissListen));
        } else {
            showErrorWithStatus(text, onDismissListen);
        }
    }

    /**
     * @param text            显示的信息
     * @param onDismissListen dismiss 监听
     *                        展示
     */
    private void showErrorWithStatus(String text, OnDismissListener onDismissListen) {
        svProgressHUD.setOnDismissListener(onDismissListen);
        svProgressHUD.showErrorWithStatus(text);
    }

    public void showInfoText(String text) {
        showInfoText(text, null);
    }

    private void showInfoText(String text, OnDismissListener onDismissListen) {
        if (svProgressHUD.isShowing()) {
            setOnDismissListener(hud -> showInfoWithStatus(text, onDismissListen));
        } else {
            showInfoWithStatus(text, onDismissListen);
        }
    }

    /**
     * @param text            显示的信息
     * @param onDismissListen dismiss 监听
     *                        展示
     */
    private void showInfoWithStatus(String text, OnDismissListener onDismissListen) {
        svProgressHUD.setOnDismissListener(onDismissListen);
        svProgressHUD.showInfoWithStatus(text);
    }

    private void initXXDialog(Context context) {
        WeakReference<Context> wReference = new WeakReference<>(context);
        // convert stores the holder that setDialogView later uses to find the dialog_card
        // container. The dialog starts with backgroundLight(0.5), bottom-to-middle entry, and no
        // cancel on an outside touch.
        xxDialog = new XXDialog(wReference.get(), R.layout.dialog_view) {
            @Override
            public void convert(DialogViewHolder holder) {
                BaseShowView.this.dialogViewHolder = holder;
            }
        }
                .backgroundLight(0.5)
                .fromBottomToMiddle()
                .setCanceledOnTouchOutside(false);
    }

    public void setDialogDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        // The null check makes this a no-op after onCleared, unlike the HUD methods.
        if (xxDialog != null) {
            xxDialog.setDialogDismissListener(onDismissListener);
            // The listener is set before dismiss so it fires for this dismissal. setDialogView
            // clears it again on the next show.
            xxDialog.dismiss();
        }
    }

    public void setDialogView(View dialogView) {
        setDialogView(dialogView, false);
    }

    /**
     * @param dialogView D卡
     * @param isFromTop  是否从顶部进入
     */
    public void setDialogView(View dialogView, boolean isFromTop) {
        if (xxDialog != null) {
            int screenWidth = ScreenUtils.getInstance().getScreenWidth(dialogView.getContext());
            // Width is seven eighths of the screen in integer pixels, multiplying first: 1080
            // gives 7560 / 8 = 945. Height follows the content.
            xxDialog.setWidthAndAutoHeight(screenWidth * 7 / 8);
            xxDialog.setCanceledOnTouchOutside(false);
            // dialogViewHolder is assigned only in the convert callback. Old card content is
            // removed so that only the new view sits in the container.
            FrameLayout frameLayout = (FrameLayout) this.dialogViewHolder.getView(R.id.dialog_card);
            frameLayout.removeAllViews();
            frameLayout.addView(dialogView);
            // Clears any listener left by setDialogDismissListener, so it does not fire when this
            // card is dismissed.
            this.xxDialog.setDialogDismissListener(null);
            // The entry direction is set on every call because the dialog instance is reused. The
            // one-argument overload passes false, which gives bottom entry.
            if (isFromTop) {
                xxDialog.fromTopToMiddle();
            } else {
                xxDialog.fromBottomToMiddle();
            }
            xxDialog.showDialog();
        }
    }

    /**
     * The HUD and the card dialog are dropped. Any show call after this needs initView again.
     */
    public void onCleared() {
        svProgressHUD = null;
        xxDialog = null;
        dialogViewHolder = null;
    }
}
