/*
 * Typed binding for the activity_fragment_main layout, exposing its single FrameLayout as
 * flContainer. Every static inflate and bind overload ends in DataBindingUtil with
 * R.layout.activity_fragment_main. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). ActivityFragmentMainBindingImpl extends this class and
 * supplies the view it passes to the constructor.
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

import com.quanora.webview.R;

public abstract class ActivityFragmentMainBinding extends ViewDataBinding {
  /**
   * Set once in the constructor. In the Impl it comes from binding slot 0, which is the layout
   * root itself.
   */
  @NonNull
  public final FrameLayout flContainer;

  protected ActivityFragmentMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityFragmentMainBinding>inflate(inflater, R.layout.activity_fragment_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and no attachment.
    return DataBindingUtil.<ActivityFragmentMainBinding>inflate(inflater, R.layout.activity_fragment_main, null, false, bindingComponent);
  }

  public static ActivityFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFragmentMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from activity_fragment_main instead of inflating a new one.
    return (ActivityFragmentMainBinding)bind(bindingComponent, view, R.layout.activity_fragment_main);
  }
}
