package com.quanora.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomePageAndTintsStatusBar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        WebForDetailsFragment page = (WebForDetailsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        X5Pages.print(page);
        assertEquals(ContextCompat.getColor(activity, R.color.color_lushan), activity.getWindow().getStatusBarColor());
    }
}
