/*
 * Typed binding for fragment_x5_webview, exposing the FrameLayout root as mFrameLayout, a
 * ProgressBar as progressBar1 and an X5WebView as x5WebView. The static inflate and bind overloads
 * all go to DataBindingUtil with R.layout.fragment_x5_webview. The overloads without a component
 * use DataBindingUtil.getDefaultComponent(). FragmentX5WebviewBindingImpl extends this class and
 * assigns the three fields from its lookup of the inflated tree.
 */
package com.quanora.webview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.quanora.webview.R;
import com.quanora.webview.view.X5WebView;

public abstract class FragmentX5WebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final X5WebView x5WebView;

  /**
   * The fields are final and set only here, so each binding keeps the same three views for its
   * whole life.
   */
  protected FragmentX5WebviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mFrameLayout, ProgressBar progressBar1,
      X5WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFrameLayout = mFrameLayout;
    this.progressBar1 = progressBar1;
    this.x5WebView = x5WebView;
  }

  @NonNull
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentX5WebviewBinding>inflate(inflater, R.layout.fragment_x5_webview, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentX5WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment.
    return DataBindingUtil.<FragmentX5WebviewBinding>inflate(inflater, R.layout.fragment_x5_webview, null, false, bindingComponent);
  }

  public static FragmentX5WebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentX5WebviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from fragment_x5_webview instead of inflating a new one.
    return (FragmentX5WebviewBinding)bind(bindingComponent, view, R.layout.fragment_x5_webview);
  }
}
