/*
 * Typed binding for the dialog_home_tip layout, exposing the title text, content text, cancel
 * button and OK button as AppCompatTextView fields. Each inflate and bind overload resolves to
 * DataBindingUtil with R.layout.dialog_home_tip. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). DialogHomeTipBindingImpl extends this class and fills the
 * four fields from the inflated view tree.
 */
package com.quanora.webview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quanora.webview.R;

public abstract class DialogHomeTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order is btnCancel, btnOk, tvContent, tvTitle. The Impl passes its lookup slots in
   * exactly this order.
   */
  protected DialogHomeTipBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnOk,
      AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogHomeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<DialogHomeTipBinding>inflate(inflater, R.layout.dialog_home_tip, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogHomeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached from any parent.
    return DataBindingUtil.<DialogHomeTipBinding>inflate(inflater, R.layout.dialog_home_tip, null, false, bindingComponent);
  }

  public static DialogHomeTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHomeTipBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view inflated from dialog_home_tip instead of inflating a new one.
    return (DialogHomeTipBinding)bind(bindingComponent, view, R.layout.dialog_home_tip);
  }
}
