/*
 * Resolves a bound layout from its resource id or from the tag the binding layer finds on an
 * inflated root view. getLayoutId turns a tag into an id, and getDataBinder turns an id into the
 * binding class built over that view. Any layout other than the three listed gets 0 or null.
 */
package android.databinding;

import android.view.View;

import com.quanora.webview.R;
import com.quanora.webview.databinding.ActivityFragmentMainBindingImpl;
import com.quanora.webview.databinding.DialogHomeTipBindingImpl;
import com.quanora.webview.databinding.FragmentX5WebviewBindingImpl;

/**
 * Written by hand in place of the one the data-binding plugin generates: maps each bound layout to
 * its binding class.
 */
class DataBinderMapper {
    // The manifest's minSdkVersion; ViewDataBinding reads it.
    static final int TARGET_MIN_SDK = 19;

    /**
     * An id outside the three layouts falls through to null, so no binding is made for it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_fragment_main) {
            return new ActivityFragmentMainBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.dialog_home_tip) {
            return new DialogHomeTipBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_x5_webview) {
            return new FragmentX5WebviewBindingImpl(bindingComponent, view);
        }
        return null;
    }

    /**
     * The array form gives null for every layout, so only single-root inflation gets a binding
     * from this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null or unknown tag gives 0, which no R.layout id equals; the _0 suffix is the tag of
        // the layout's root view.
        switch (tag) {
            case "layout/activity_fragment_main_0":
                return R.layout.activity_fragment_main;
            case "layout/dialog_home_tip_0":
                return R.layout.dialog_home_tip;
            case "layout/fragment_x5_webview_0":
                return R.layout.fragment_x5_webview;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
