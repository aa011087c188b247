/*
 * Checks the screen as first shown and after stepping back from a second page. On first show, one
 * WebForDetailsFragment holds the X5 view, whose inner WebView loaded the home URL; the X5 view
 * sits inside a wrapper that is the fragment's root, and the status bar carries the app colour.
 * Going back to the home page must hide a soft keyboard shown while the page above was in front.
 */
package com.quanora.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Jobs 1 and 11: the home page in the X5 web view, inside the load layout, and the tint. */
    @Test
    public void startShowsHomePageAndTintsStatusBar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs whatever startup posted to the main looper before the fragments are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, pages.size());
        WebForDetailsFragment page = (WebForDetailsFragment) pages.get(0);
        View x5 = page.getView().findViewById(R.id.x5_web_View);
        WebView web = (WebView) ((com.quanora.webview.view.X5WebView) x5).getView();
        assertEquals("http://app.example/index.html", shadowOf(web).getLastLoadedUrl());
        // The X5 view's parent is the load layout, and that layout's parent must be the fragment's
        // root view, one level up.
        View layoutRoot = (View) x5.getParent();
        assertSame(page.getView(), layoutRoot.getParent());
        assertEquals(ContextCompat.getColor(activity, R.color.color_lushan), activity.getWindow().getStatusBarColor());
    }

    /** Job 11: a page that becomes visible again hides the soft keyboard. */
    @Test
    public void pageShownAgainHidesSoftKeyboard() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        WebForDetailsFragment home = (WebForDetailsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // start pushes a second page and hides home; the keyboard is shown only afterwards, so the
        // test checks the return rather than the push.
        home.start(WebForDetailsFragment.newInstance("http://app.example/news.html"));
        shadowOf(Looper.getMainLooper()).idle();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.getWindow().getDecorView(), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // Back pops the second page; home must then be shown again with the keyboard hidden, as
        // the shadow InputMethodManager reports.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isHidden());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
