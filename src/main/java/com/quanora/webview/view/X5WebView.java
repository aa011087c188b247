/*
 * An X5 SDK web view set up for the page. A static block turns off the SDK's request sending and
 * data upload once, when the class loads, before any instance exists. Each instance keeps followed
 * links in the same view, enables JavaScript and script-opened windows, and starts with network
 * images blocked.
 */
package com.quanora.webview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The web view of fragment_x5_webview, set up as WebForDetailsFragment expects it.
 */
public class X5WebView extends WebView {

    static {
        // 不向腾讯服务器发送请求和上报数据
        Map<String, Object> settings = new HashMap<>();
        settings.put(QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD, "false");
        // Because this runs in the static initializer, it takes effect before the super
        // constructor of the first instance.
        QbSdk.initTbsSettings(settings);
    }

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 链接在本页面内打开
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the engine the client has handled the URL itself, through
                // the loadUrl call just above.
                return true;
            }
        });
        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptEnabled(true);
        // 新窗口交给 onCreateWindow
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportMultipleWindows(true);
        // 网页加载完成后再加载网络图片
        webSetting.setBlockNetworkImage(true);
    }
}
