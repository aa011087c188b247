/*
 * Runs the download flow for real. A JDK HttpServer on a free local port serves one file, answers
 * 404 to every other path and counts requests. Each test fires the X5 view's download listener
 * directly, checks which card the page chose, and confirms it. It then pumps the main looper while
 * the FileDownloader service fetches into a fresh temporary folder. The cases are a fetched file
 * opened by a VIEW intent, a failed fetch that shows an error toast, and a file already present
 * that is opened with no request at all.
 */
package com.quanora.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quanora.webview.view.X5WebView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/** Job 6: downloads from the page's download listener, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Built only on the first setUp; later tests register the same binder again.
     */
    private static android.os.IBinder service;
    /**
     * The body the server sends; the saved file must match it byte for byte.
     */
    private static final byte[] BODY = "%PDF-1.4 report".getBytes();

    /**
     * Counts every request the server handles, found or not, so a test can show whether the
     * network was touched.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private MainActivity activity;
    private WebForDetailsFragment page;
    /**
     * Becomes true once any poll in awaitStartedActivity sees the progress text on screen, and
     * stays true.
     */
    private boolean sawProgressHud;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which link() reads back; a backlog of 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            boolean found = exchange.getRequestURI().getPath().equals("/files/report.pdf");
            // A length of -1 sends no body, which the 404 case needs. For 200, the exact length is
            // declared before BODY is written.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? BODY.length : -1);
            if (found) {
                exchange.getResponseBody().write(BODY);
            }
            exchange.close();
        });
        server.start();
        // What Android does for the app: start FileDownloader's service, in its own process that
        // outlives each test's activity, and hand its binder on.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        if (service == null) {
            service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        }
        // Any bindService call for that component now gets this binder back, without Robolectric
        // starting the service itself.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), service);

        activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        // After startup the home page is the only fragment, so index 0 is it.
        page = (WebForDetailsFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Each test gets a new empty folder, so a file left by another test cannot turn a download
        // into the already-downloaded case.
        page.savePath = Files.createTempDirectory("UpdateFile").toString() + File.separatorChar;
    }

    @After
    public void tearDown() {
        // stop(0) closes at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static void idle() {
        // This runs every task due at the current looper time, but not delayed ones.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String link(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Clicks a download link and returns the card that asks about it. */
    private Dialog clickDownloadLink(String url, String title, String content) {
        X5WebView x5 = page.getView().findViewById(R.id.x5_web_View);
        // This calls the listener set on the inner WebView, as the engine would when a download
        // link is clicked, with an empty user agent, an empty content disposition and a length of
        // 0.
        shadowOf((WebView) x5.getView()).getDownloadListener().onDownloadStart(url, "", "", "application/pdf", 0);
        // The latest dialog is the card shown in reply; its title and text tell which prompt the
        // page chose.
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card.isShowing());
        assertEquals(title, ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(content, ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        return card;
    }

    /** Advances the main looper until the page starts an activity, or 10 s pass. */
    private Intent awaitStartedActivity() throws InterruptedException {
        // There are 1000 rounds of 10 ms looper time plus a 10 ms real sleep: the looper clock
        // moves 10 s, and the sleeps give the download threads real time off the main thread.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            // Returns the next started intent not yet read, or null.
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            ArrayList<View> hud = new ArrayList<>();
            // The HUD is searched each round because it shows only while the download runs and may
            // be gone by the time the intent appears.
            activity.findViewById(android.R.id.content).findViewsWithText(hud, "文件下载中", View.FIND_VIEWS_WITH_TEXT);
            sawProgressHud |= !hud.isEmpty();
            Thread.sleep(10);
        }
        // Null means nothing was started within the 10 s.
        return null;
    }

    @Test
    public void downloadFetchesFileShowsProgressAndOpensIt() throws Exception {
        Dialog card = clickDownloadLink(link("/files/report.pdf"), "文件下载提示", "是否下载文件？");
        // Confirming the card is what starts the fetch.
        card.findViewById(R.id.btn_ok).performClick();
        idle();
        Intent opened = awaitStartedActivity();
        assertTrue(sawProgressHud);

        File file = new File(page.savePath, "report.pdf");
        // The file is saved under the URL's last path segment, and the VIEW intent carries the
        // type matched from its extension.
        assertArrayEquals(BODY, Files.readAllBytes(file.toPath()));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.fromFile(file), opened.getData());
        assertEquals("application/pdf", opened.getType());
    }

    @Test
    public void failedDownloadToastsError() throws Exception {
        Dialog card = clickDownloadLink(link("/files/missing.pdf"), "文件下载提示", "是否下载文件？");
        card.findViewById(R.id.btn_ok).performClick();
        idle();
        // The same 10 s budget as awaitStartedActivity applies, stopping as soon as the error
        // toast appears.
        for (int i = 0; i < 1000 && !"下载出错".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals("下载出错", ShadowToast.getTextOfLatestToast());
        // A request count above zero shows the toast followed a real 404 answer, not a skipped
        // fetch.
        assertTrue(requests.get() > 0);
    }

    @Test
    public void fileAlreadyThereOpensWithoutDownloading() throws Exception {
        File file = new File(page.savePath, "report.pdf");
        // Writing the file first makes the page offer to open it instead of downloading it, as the
        // card's title and text confirm.
        Files.write(file.toPath(), BODY);
        Dialog card = clickDownloadLink(link("/files/report.pdf"), "文件已经下载", "是否打开？");
        card.findViewById(R.id.btn_ok).performClick();
        idle();
        // No polling is needed here: with nothing to fetch, the open happens within the click's
        // own looper work.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.fromFile(file), opened.getData());
        // Zero requests shows the server was never contacted.
        assertEquals(0, requests.get());
    }
}
