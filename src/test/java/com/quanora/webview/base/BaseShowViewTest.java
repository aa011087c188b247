/*
 * Tests the shared BaseShowView singleton and BaseDialogView against the MainActivity that setUp
 * starts, which binds BaseShowView to itself. HUD state is read back as the texts of every
 * TextView under the content frame, and the card is found as Robolectric's latest dialog. The
 * tip's buttons are clicked directly and the main looper is idled before the dialog is checked.
 */
package com.quanora.webview.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.quanora.webview.MainActivity;
import com.quanora.webview.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseShowViewTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the HUDs on the screen: the app's own layouts hold no TextView. */
    private List<String> hudTexts() {
        List<String> texts = new ArrayList<>();
        // Searching from the content frame covers every HUD added over the activity's own views.
        collect(activity.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A TextView is recorded and its children are not searched; other ViewGroups are walked
        // depth first, so texts come in view order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Job 8: the progress HUD, one HUD at a time, and dismiss then call back. */
    @Test
    public void hudShowsProgressAndOneMessageAtATime() {
        BaseShowView showView = BaseShowView.getInstance();
        // The label holds the status and, on a second line, the percentage, so one TextView
        // carries both.
        showView.showProgress("文件下载中");
        showView.setShowProgress(40);
        assertEquals(List.of("文件下载中\n进度 40%"), hudTexts());

        // The error message replaces the progress HUD instead of adding a second one, so exactly
        // one text is left.
        showView.showErrorText("下载出错");
        assertEquals(List.of("下载出错"), hudTexts());

        SVProgressHUD[] dismissed = new SVProgressHUD[1];
        // Setting the listener also dismisses the HUD on screen: right after, no text is left, and
        // the listener got a HUD that was already removed.
        showView.setOnDismissListener(hud -> {
            dismissed[0] = hud;
            assertFalse(hud.isShowing());
        });
        assertTrue(hudTexts().isEmpty());
        assertNotNull(dismissed[0]);
    }

    /** Job 9: the card at 7/8 of the screen width, holding only the latest view. */
    @Test
    public void dialogViewShowsLatestViewOnCard() {
        View first = new View(activity);
        View second = new View(activity);
        BaseShowView.getInstance().setDialogView(first);
        // The second call, with true, replaces the first view, so the card frame holds only the
        // second one.
        BaseShowView.getInstance().setDialogView(second, true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        FrameLayout card = dialog.findViewById(R.id.dialog_card);
        assertEquals(1, card.getChildCount());
        assertSame(second, card.getChildAt(0));
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The width is the screen width times 7 divided by 8 in integer math; for example, 320 px
        // gives 2240 / 8 = 280.
        assertEquals(screenWidth * 7 / 8, dialog.getWindow().getAttributes().width);
    }

    /** Job 9: showDialogTip fills the tip; OK closes and calls back, cancel only closes. */
    @Test
    public void dialogTipOkCallsBackAndCancelOnlyCloses() {
        boolean[] ok = new boolean[1];
        BaseDialogView.getInstance().showDialogTip(activity, "文件下载提示", "是否下载文件？", "下载", "取消", d -> ok[0] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("文件下载提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("是否下载文件？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        // Cancel closes the card without calling the listener; idle lets any work posted by the
        // click finish first.
        dialog.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(ok[0]);

        BaseDialogView.getInstance().showDialogTip(activity, "文件已经下载", "是否打开？", "打开", "取消", d -> ok[0] = true);
        // The second tip shows on the same Dialog, so btn_ok is found on it again and carries the
        // new text.
        TextView okButton = dialog.findViewById(R.id.btn_ok);
        assertEquals("打开", okButton.getText().toString());
        // OK closes the card and the listener then runs.
        okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(ok[0]);
    }
}
