/*
 * Shows the app's single screen: it inflates the layout holding the flContainer frame, points the
 * shared BaseShowView at this activity, then loads a WebForDetailsFragment made with no URL into
 * that frame as the root page; onDestroy clears BaseShowView before the base class tears down.
 */
package com.quanora.webview;

import android.os.Bundle;

import com.quanora.webview.base.BaseActivity;
import com.quanora.webview.base.BaseShowView;
import com.quanora.webview.databinding.ActivityFragmentMainBinding;

/**
 * 启动页: the home page in WebForDetailsFragment.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void setContentView() throws Exception {
        ActivityFragmentMainBinding binding = ActivityFragmentMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        BaseShowView.getInstance().initView(this);
        loadRootFragment(R.id.flContainer, WebForDetailsFragment.newInstance());
    }

    @Override
    protected void onDestroy() {
        BaseShowView.getInstance().onCleared();
        super.onDestroy();
    }
}
