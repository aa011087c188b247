/* Stand-in for the Fragmentation library (me.yokeyword.fragmentation): only what this app calls. */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SupportFragment extends Fragment {

    protected SupportActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    /**
     * The new page is added on top in this page's container and this page is hidden.
     * The transaction goes on the back stack, so pop() reverses it.
     */
    public void start(SupportFragment fragment) {
        getFragmentManager().beginTransaction()
                .add(getId(), fragment)
                .hide(this)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Removes the top page and shows the one under it. Does nothing at the root page.
     */
    public void pop() {
        getFragmentManager().popBackStack();
    }

    /**
     * Return true when the back key was handled by this page.
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Called when this page becomes the visible one.
     */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    /*隐藏软键盘*/
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = _mActivity.getCurrentFocus();
        View view = focus != null ? focus : _mActivity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
