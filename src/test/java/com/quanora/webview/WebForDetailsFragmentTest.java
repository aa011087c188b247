/*
 * Drives WebForDetailsFragment through the web clients the X5 view installed on its inner system
 * WebView, read back from Robolectric's ShadowWebView. The activity controller is used for
 * lifecycle and configuration changes. Each test starts from a set-up MainActivity with the home
 * page loaded, and topPage takes the last fragment in the manager as the one in front. The cases
 * are new-window links, the progress bar, full-screen video, back presses, closing a page, the
 * types of opened files, and the web view's lifecycle.
 */
package com.quanora.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.quanora.webview.view.X5WebView;
import com.tencent.smtt.sdk.CookieManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebForDetailsFragmentTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() leaves the activity resumed and visible; the controller is kept so tests can
        // pause it, change its configuration and destroy it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WebForDetailsFragment topPage() {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Takes the most recently added fragment as the page in front; an empty list would make
        // get(-1) throw.
        return (WebForDetailsFragment) pages.get(pages.size() - 1);
    }

    private static X5WebView x5(WebForDetailsFragment page) {
        return page.getView().findViewById(R.id.x5_web_View);
    }

    private static ShadowWebView web(WebForDetailsFragment page) {
        // X5WebView.getView is the system WebView inside it, and its shadow exposes the installed
        // clients and the calls Robolectric recorded.
        return shadowOf((WebView) x5(page).getView());
    }

    /** Job 2: a new-window link opens its URL in a new page on top of the stack. */
    @Test
    public void newWindowOpensUrlInNewPage() {
        WebForDetailsFragment home = topPage();
        // onCreateWindow gets a message whose obj is a WebViewTransport, as the engine passes it;
        // after idle, the transport holds the view the page supplied.
        Message resultMsg = new Handler(Looper.getMainLooper()).obtainMessage();
        WebView.WebViewTransport transport = ((WebView) x5(home).getView()).new WebViewTransport();
        resultMsg.obj = transport;
        web(home).getWebChromeClient().onCreateWindow((WebView) x5(home).getView(), false, true, resultMsg);
        idle();
        WebView opened = transport.getWebView();
        // The test plays the engine here: asking that new view's client to load a URL is what
        // opens it as a page.
        shadowOf(opened).getWebViewClient().shouldOverrideUrlLoading(opened, "http://app.example/news.html");
        idle();

        // The new page must be on top with home hidden beneath it, loading the URL given to the
        // new window.
        WebForDetailsFragment page = topPage();
        assertNotSame(home, page);
        assertTrue(home.isHidden());
        assertEquals("http://app.example/news.html", web(page).getLastLoadedUrl());
    }

    /** Job 3: the bar follows the progress and hides at 100, when images are unblocked. */
    @Test
    public void progressBarFollowsLoading() {
        WebForDetailsFragment page = topPage();
        ProgressBar bar = page.getView().findViewById(R.id.progressBar1);
        WebChromeClient client = web(page).getWebChromeClient();
        WebView view = (WebView) x5(page).getView();

        // At 50 the bar is shown and set to 50, while network images are still blocked as
        // X5WebView's constructor left them.
        client.onProgressChanged(view, 50);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(50, bar.getProgress());
        assertTrue(x5(page).getSettings().getBlockNetworkImage());

        // At 100 the bar is gone and network images are unblocked.
        client.onProgressChanged(view, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(x5(page).getSettings().getBlockNetworkImage());
    }

    /** Job 4: full-screen video in the page's frame, one at a time, and the flags on turning. */
    @Test
    public void fullScreenVideoShowsAndHides() {
        WebForDetailsFragment page = topPage();
        WebChromeClient client = web(page).getWebChromeClient();
        View video = new View(activity);
        // hidden[i] turns true when the page calls onCustomViewHidden on the i-th callback.
        boolean[] hidden = new boolean[2];
        client.onShowCustomView(video, () -> hidden[0] = true);
        // The video goes into the same parent as the X5 view, the X5 view is hidden, and landscape
        // is requested.
        assertSame(page.getView().findViewById(R.id.x5_web_View).getParent(), video.getParent());
        assertEquals(View.GONE, x5(page).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // A second video while one is showing is refused at once through its own callback, and the
        // first video stays.
        client.onShowCustomView(new View(activity), () -> hidden[1] = true);
        assertTrue(hidden[1]);
        assertFalse(hidden[0]);

        // The test plays the turn itself: setting the land qualifier and sending a configuration
        // change, after which the window must be full screen.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Hiding calls back the first video's callback, detaches the video, shows the X5 view
        // again and requests portrait.
        client.onHideCustomView();
        assertTrue(hidden[0]);
        assertNull(video.getParent());
        assertEquals(View.VISIBLE, x5(page).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

        // Turning back to portrait must clear the full-screen flag.
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        flags = activity.getWindow().getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Job 5: back walks the history, then asks twice to leave the home page. */
    @Test
    public void backOnHomePageGoesBackThenExitsOnSecondPress() {
        // With history reported, back steps back in the page with exactly one goBack and leaves
        // the activity open.
        web(topPage()).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web(topPage()).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // With no history, the first press only shows the toast. The looper clock does not move
        // between the two presses, so the second falls inside any window the page allows and
        // finishes the activity.
        web(topPage()).setCanGoBack(false);
        activity.onBackPressed();
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnOtherPageClosesIt() {
        WebForDetailsFragment home = topPage();
        // A cookie set before opening the page must survive closing it, unlike destroying the
        // activity, which clears it.
        CookieManager.getInstance().setCookie("http://app.example/", "sid=1");
        home.start(WebForDetailsFragment.newInstance("http://app.example/news.html"));
        idle();
        // Back on a page above home closes that page rather than the activity, and home is shown
        // again.
        activity.onBackPressed();
        idle();
        assertSame(home, topPage());
        assertFalse(home.isHidden());
        assertFalse(activity.isFinishing());
        assertEquals("sid=1", CookieManager.getInstance().getCookie("http://app.example/"));
    }

    /** Job 7: the VIEW intent's type follows the file's extension. */
    @Test
    public void fileIntentTypeFollowsExtension() {
        WebForDetailsFragment page = topPage();
        // Each pair is a file name and its expected type. The upper-case MP4 shows the match
        // ignores case, while a name with no extension, or an extension not matched, gets the
        // wildcard type.
        String[][] cases = {
                {"a.MP4", "video/*"}, {"a.mp3", "audio/*"}, {"a.png", "image/*"},
                {"a.apk", "application/vnd.android.package-archive"}, {"a.pptx", "application/vnd.ms-powerpoint"},
                {"a.doc", "application/msword"}, {"a.xls", "application/vnd.ms-excel"},
                {"a.pdf", "application/pdf"}, {"a.zip", "*/*"}, {"README", "*/*"}};
        for (String[] c : cases) {
            File file = new File("/sdcard/UpdateFile", c[0]);
            Intent intent = page.getFileIntent(file);
            assertEquals("android.intent.action.VIEW", intent.getAction());
            assertEquals(Uri.fromFile(file), intent.getData());
            assertEquals(c[0], c[1], intent.getType());
        }
        // With activity checking on, startActivity throws when no activity resolves the intent;
        // none is registered here, so openFileActivity must catch that and show the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.openFileActivity(new File("/sdcard/UpdateFile/a.pdf"));
        assertEquals("没有可以打开此文件的应用", ShadowToast.getTextOfLatestToast());
    }

    /** Job 10: the web view follows the page's pause, resume and close. */
    @Test
    public void lifecycleReachesWebView() {
        WebForDetailsFragment page = topPage();
        ShadowWebView web = web(page);
        X5WebView x5 = x5(page);
        // Pausing and resuming the activity must reach the inner WebView's onPause and onResume.
        controller.pause();
        assertTrue(web.wasOnPauseCalled());
        controller.resume();
        assertTrue(web.wasOnResumeCalled());
        CookieManager.getInstance().setCookie("http://app.example/", "sid=1");
        // finish() comes first, as on a real close, before the controller runs pause, stop and
        // destroy.
        activity.finish();
        controller.pause().stop().destroy();
        // After destroy, cookies are gone, the cache was cleared, JavaScript is off and the
        // WebView was destroyed.
        assertNull(CookieManager.getInstance().getCookie("http://app.example/"));
        assertTrue(web.wasClearCacheCalled());
        assertFalse(x5.getSettings().getJavaScriptEnabled());
        assertTrue(web.wasDestroyCalled());
    }
}
