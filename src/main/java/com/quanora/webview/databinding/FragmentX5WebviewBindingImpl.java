/*
 * Concrete binding for fragment_x5_webview. mapBindings fills three slots: the root FrameLayout at
 * 0, plus the web view and progress bar found by id. The constructor casts these slots into the
 * typed fields. With no variables, the dirty flag only marks that a rebind is pending, and
 * executeBindings clears it.
 */
package com.quanora.webview.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quanora.webview.R;

public class FragmentX5WebviewBindingImpl extends FragmentX5WebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // x5_web_View goes to slot 1 and progressBar1 to slot 2. With slot 0 as the root, that
        // gives the 3 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.x5_web_View, 1);
        sViewsWithIds.put(R.id.progressBar1, 2);
    }

    private long mDirtyFlags = -1L;

    public FragmentX5WebviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentX5WebviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is frame layout, progress bar, web view, so the slots are passed as
        // 0, 2, 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (com.quanora.webview.view.X5WebView) bindings[1]
            );
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The bit is set under the lock, then requestRebind asks for executeBindings to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
