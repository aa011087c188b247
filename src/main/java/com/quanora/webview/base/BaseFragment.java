/*
 * Base fragment that inflates a subclass view, registers it with LoadSir, and then passes the
 * fragment arguments to setBindData. The reload callback of the load service calls onNetReload.
 * The returned view is the root of the load layout that LoadSir built around the content. The soft
 * keyboard is hidden each time the fragment becomes visible.
 */
package com.quanora.webview.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    protected LoadService mBaseLoadService;
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = init(inflater, container);
        // Wraps rootView in a load service. Exceptions from onNetReload are printed and not
        // rethrown.
        mBaseLoadService = LoadSir.getDefault().register(rootView, view -> {
            try {
                onNetReload(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        try {
            // Runs after registration, so setBindData can already use mBaseLoadService. A null
            // arguments Bundle is passed through unchanged.
            setBindData(getArguments());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBaseLoadService.getLoadLayout().getRootView();
    }

    /*设置布局*/
    protected abstract View init(LayoutInflater inflater, @Nullable ViewGroup container);

    /*设置数据*/
    protected abstract void setBindData(Bundle bundle) throws Exception;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        /*隐藏软键盘*/
        hideSoftInput();
    }

    /**
     * Empty by default. It is reached only through the reload callback registered in onCreateView.
     */
    protected void onNetReload(View view) throws Exception {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        mBaseLoadService = null;
    }
}
