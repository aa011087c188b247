/*
 * Shows one web page in a Tencent X5 WebView inside a fragment, with full-screen video, pop-up
 * windows opened as new fragments, file downloads with open prompts, and back-key history
 * handling. The page URL travels through the fragment arguments to setBindData, which installs the
 * chrome client and download listener and then loads the page. The shared binding is created in
 * init, used by every later callback, and cleared in onDestroy. A download goes from the WebView
 * listener to downloadFile, and then through a confirmation dialog, FileDownloader and the
 * progress view to openFileActivity, which builds a typed VIEW intent with getFileIntent and
 * getMIMEType.
 */
package com.quanora.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.quanora.webview.base.BaseDialogView;
import com.quanora.webview.base.BaseFragment;
import com.quanora.webview.base.BaseShowView;
import com.quanora.webview.databinding.FragmentX5WebviewBinding;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;

public class WebForDetailsFragment extends BaseFragment {

    private FragmentX5WebviewBinding binding;
    private String url;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press on the home page always shows the toast.
     */
    private long firstTime = 0; //记录第一次点击的时间

    /********************* 获取实例 **************************/

    public static WebForDetailsFragment newInstance() {
        // The home URL here is also the fallback in setBindData, and it is the URL that turns on
        // double-press exit in onBackPressedSupport.
        return newInstance("http://app.example/index.html");
    }

    public static WebForDetailsFragment newInstance(String url) {

        Bundle args = new Bundle();
        // setBindData reads this same "url" key back.
        args.putString("url", url );
        WebForDetailsFragment webForDetailsFragment = new WebForDetailsFragment();
        webForDetailsFragment.setArguments(args);
        return webForDetailsFragment;
    }

    /********************* 生命周期 **************************/
    @Override
    public void onDestroy() {
        // The catch lets binding be nulled and super.onDestroy run even if tearing down the
        // WebView throws.
        try {
            // Cookies are wiped only when the whole activity is closing, so popping one detail
            // fragment keeps the login cookies for the others.
            if (_mActivity.isFinishing()) {
                CookieSyncManager.createInstance(_mActivity);
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            // Clients are detached and JavaScript is disabled before destroy, so no callback
            // reaches this fragment after binding is nulled.
            binding.x5WebView.setWebChromeClient(null);
            binding.x5WebView.setWebViewClient(null);
            binding.x5WebView.getSettings().setJavaScriptEnabled(false);
            binding.x5WebView.clearCache(true);
            binding.x5WebView.destroy();
        } catch (Exception e) {
        }
        binding = null;
        super.onDestroy();
    }

    @Override
    protected View init(LayoutInflater inflater, @Nullable ViewGroup container) {
        // The binding is stored because every lifecycle and WebView callback below reaches its
        // views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_x5_webview, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        // Download support is set up here, so it runs before downloadFile can create any task.
        FileDownloader.setup(_mActivity);
        // If no "url" is present, the home URL is loaded.
        url = savedInstanceState.getString("url","http://app.example/index.html");
        binding.x5WebView.setWebChromeClient(new WebChromeClient() {

            private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
            private View mCustomView;

            // 播放视频
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);

                // Only one custom view is shown at a time; a second request is answered at once as
                // hidden and ignored.
                if (mCustomView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                view.setBackgroundResource(R.color.black);
                mCustomView = view;
                binding.mFrameLayout.addView(mCustomView);
                mCustomViewCallback = customViewCallback;
                // The video view is placed in mFrameLayout and the page is hidden, and landscape
                // is forced; onConfigurationChanged then switches the window to full screen.
                binding.x5WebView.setVisibility(View.GONE);
                _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // 退出视频
            @Override
            public void onHideCustomView() {
                // The page is made visible before the null check, so it comes back even when no
                // custom view was recorded.
                binding.x5WebView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                binding.mFrameLayout.removeView(mCustomView);
                // The WebView is told the custom view is gone, and portrait is restored, which
                // leads onConfigurationChanged to drop full screen.
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;
                _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                super.onHideCustomView();
            }

            // 新窗口中要打开的链接改为在新的页面中打开
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // A temporary WebView is handed back through the transport message; its first URL
                // load is caught and opened as a new WebForDetailsFragment, and the temporary view
                // is then destroyed.
                WebView newWebView = new WebView(_mActivity);
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        start(WebForDetailsFragment.newInstance(url));
                        view.destroy();
                        return true;
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                // Returning true tells the WebView that a window was supplied through resultMsg.
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; below it the bar is shown if needed and set, for
                // example to 40 for newProgress 40.
                if (newProgress == 100) {
                    binding.progressBar1.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (!binding.progressBar1.isShown()) {
                        binding.progressBar1.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    binding.progressBar1.setProgress(newProgress);
                }
                if (newProgress == 100) {
                    // Network images are allowed again once loading finishes, and the load service
                    // is told that loading succeeded.
                    binding.x5WebView.getSettings().setBlockNetworkImage(false);
                    mBaseLoadService.showSuccess();
                }
            }
        });

        binding.x5WebView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimeType, contentLength) -> {
            try{
                downloadFile(downloadUrl, downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length()));
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        binding.x5WebView.loadUrl(url);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the portrait and landscape cases change the window; other orientations leave the
        // flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                _mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                _mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                _mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;
        }
    }

    /********************* base **************************/
    @Override
    public boolean onBackPressedSupport() {
        /*** 页面返回逻辑   */
        if (binding.x5WebView.canGoBack()) {
            // WebView history is used up first; only when there is none does the back key leave
            // the page.
            binding.x5WebView.goBack();
        }else {
            if (TextUtils.equals(url,"http://app.example/index.html")){
                long secondTime = System.currentTimeMillis();
                // Two presses within 2000 ms finish the activity: a press at 10000 shows the toast
                // and stores 10000, and a press at 11500 gives 1500, so the activity finishes.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(_mActivity, "再按一次返回键退出", Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    _mActivity.finish();
                }
            }else {
                // Pages other than home are popped off the fragment stack.
                pop();
            }
        }
        // Returning true always consumes the back event, so the default back handling never runs
        // here.
        return true;
    }

   /**
    * 部分Activity生命周期有需求需要配置 可以重写相关生命周期实现
    */
    @Override
    public void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the fragment.
        binding.x5WebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.x5WebView.onResume();
    }


    /********************* file download **************************/
    public String savePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separatorChar + "UpdateFile"
            + File.separatorChar;

    /**
     * The target path is savePath plus the file name, so the same URL name always maps to the same
     * file and is found by the exists check on later taps.
     */
    private void downloadFile(String downUrl, String fileName) throws Exception{
        File file = new File(savePath + fileName);

        // An existing file is only offered for opening; a missing one is offered for download, and
        // the download is forced even if FileDownloader has a record of the task.
        if (file.exists()) {
            BaseDialogView.getInstance().showDialogTip(_mActivity, "文件已经下载", "是否打开？", "打开", "取消",
                            dialog -> openFileActivity(file));
        } else {
            BaseDialogView.getInstance().showDialogTip(_mActivity, "文件下载提示", "是否下载文件？", "下载", "取消",
                    dialog -> FileDownloader.getImpl().create(downUrl)
                            .setPath(savePath + fileName)
                            .setForceReDownload(true)
                            .setListener(new FileDownloadListener() {
                                @Override
                                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    // The progress view is shown when the task becomes pending and
                                    // is updated by progress below.
                                    BaseShowView.getInstance().showProgress("文件下载中");
                                }

                                @Override
                                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    // The 100L makes the product a long, so large files do not
                                    // overflow int: 30000000 bytes times 100 is past the int
                                    // range, and 30000000 of 60000000 gives 50; an unknown total
                                    // of 0 or less gives 0.
                                    int percent = totalBytes > 0 ? (int) (soFarBytes * 100L / totalBytes) : 0;
                                    if (percent < 0) percent = 0;
                                    if (percent > 100) percent = 100;
                                    BaseShowView.getInstance().setShowProgress(percent);
                                }

                                @Override
                                protected void completed(BaseDownloadTask task) {
                                    // The file is opened only when the progress view is dismissed,
                                    // not at the moment the download completes.
                                    BaseShowView.getInstance().setOnDismissListener(dialog -> {
                                        openFileActivity(file);
                                    });
                                }

                                @Override
                                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                }

                                @Override
                                protected void error(BaseDownloadTask task, Throwable e) {
                                    Toast.makeText(_mActivity, "下载出错", Toast.LENGTH_SHORT).show();
                                    // Clearing the dismiss listener keeps a later dismissal from
                                    // opening a file that did not finish downloading.
                                    BaseShowView.getInstance().setOnDismissListener(null);
                                }

                                @Override
                                protected void warn(BaseDownloadTask task) {
                                    BaseShowView.getInstance().setOnDismissListener(null);
                                }
                            })
                            .start());
        }
    }

    /************************ 打开文件相关 *************************************/

    protected void openFileActivity(File file) {
        try {
            // When no installed app handles the intent, ActivityNotFoundException is caught and a
            // toast is shown in its place.
            startActivity(getFileIntent(file));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(_mActivity, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获得打开文件的隐式调用Intent
     */
    public Intent getFileIntent(File file) {

        // The intent carries a file Uri together with the type from getMIMEType, so the system
        // picks a viewer by type; NEW_TASK starts that viewer in its own task.
        Uri uri = Uri.fromFile(file);
        String type = getMIMEType(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // uri type设置
        intent.setDataAndType(uri, type);
        return intent;
    }

    /**
     * 获取文件的mime类型
     *
     * @param file 文件对象
     */
    private String getMIMEType(File file) {
        String type = "*/*";
        String fName = file.getName();
        int dotIndex = fName.lastIndexOf(".");
        /* 获取文件的后缀名 */
        String end = fName.substring(dotIndex + 1, fName.length()).toLowerCase();

        switch (end) {
            case "3gp":
            case "mp4":
                type = "video/*";
                break;
            case "m4a":
            case "mp3":
            case "mid":
            case "xmf":
            case "ogg":
            case "wav":
                type = "audio/*";
                break;
            case "jpg":
            case "gif":
            case "png":
            case "jpeg":
            case "bmp":
                type = "image/*";
                break;
            case "apk":
                // Newer Office extensions share their older types, for example "docx" gives
                // "application/msword".
                type = "application/vnd.android.package-archive";
                break;
            case "ppt":
            case "pptx":
                type = "application/vnd.ms-powerpoint";
                break;
            case "doc":
            case "docx":
                type = "application/msword";
                break;
            case "xls":
            case "xlsx":
                type = "application/vnd.ms-excel";
                break;
            case "pdf":
                type = "application/pdf";
                break;
        }
        return type;
    }

}
