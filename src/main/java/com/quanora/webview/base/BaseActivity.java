/*
 * Base activity that builds its screen in two abstract steps and tints the status bar whenever a
 * View is set as content. onCreate runs the superclass first, then setContentView(), then
 * setBindData(savedInstanceState), so data binding can rely on the views that the layout step
 * created.
 */
package com.quanora.webview.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.quanora.webview.R;
import com.jaeger.library.StatusBarUtil;

import me.yokeyword.fragmentation.SupportActivity;

public abstract class BaseActivity extends SupportActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Layout comes first. If it throws, the catch prints the trace and setBindData is
            // skipped, but onCreate still returns normally.
            setContentView();
            setBindData(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*设置布局*/
    protected abstract void setContentView() throws Exception;

    /*处理数据 绑定数据*/
    protected abstract void setBindData(Bundle savedInstanceState) throws Exception;

    @Override
    public void setContentView(View view) {
        // The colour is applied only after super has installed the view passed to this overload.
        super.setContentView(view);
        //设置沉浸式状态栏的颜色
        if (TextUtils.equals("com.quanora.webview.lushan", "com.quanora.webview.financial")) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_financial));
        } else if (TextUtils.equals("com.quanora.webview.lushan", "com.quanora.webview.yaan")) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_yaan));
        } else if (TextUtils.equals("com.quanora.webview.lushan", "com.quanora.webview.nanchong")) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_nanchong));
        } else if (TextUtils.equals("com.quanora.webview.lushan", "com.quanora.webview.lizhou")) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_lizhou));
        } else if (TextUtils.equals("com.quanora.webview.lushan", "com.quanora.webview.lushan")) {
            // The first argument of every comparison is the same fixed string, so this is the only
            // branch whose two strings are equal. The bar therefore always gets color_lushan, and
            // the other branches never run.
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_lushan));
        } else if (TextUtils.equals("com.quanora.webview.lushan", "com.quanora.webview.baoxing")) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_baoxing));
        } else if (TextUtils.equals("com.quanora.webview.lushan", "com.quanora.webview.cangxi")) {
            StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_lushan));
        }
    }
}
