/*
 * Runs end-to-end checks of the inner SDK through ControlCenter against a local PlatformServer,
 * under Robolectric. Each test drives the UI only through InnerTestSupport's helpers: init() waits
 * for the listener's first line, login() fills the newest LoginPage and presses it, and press()
 * clicks a dialog and drains the main looper. The tests then check both the listener lines in
 * Events and the requests the server recorded. Within a test, every step shares the ControlCenter
 * singleton and its BaseInfo, so a later init reads what an earlier one left.
 */
package com.sdk.inner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.sdk.inner.base.BaseInfo;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.ui.notice.NoticeDialog;
import com.sdk.inner.ui.startup.LoadingDialog;
import com.sdk.inner.ui.startup.LoginPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InnerSdkTest extends InnerTestSupport {
    @Test
    public void initThenNextStartUsesWhatItSaved() {
        assertEquals("result 1 初始化完成", init().last());
        // The newest dialog after init is its LoadingDialog, and it must already be closed when
        // the result arrives.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && !loading.isShowing());
        BaseInfo info = ControlCenter.getInstance().getBaseInfo();
        String uuid = info.UUID;
        // activate is not awaited by init(), so the test polls for it. The first request the
        // server recorded must carry the same UUID.
        waitFor(() -> count("activate") == 1);
        assertEquals(uuid, server.received.get(0).optString("uuid"));
        // The server names the first channel it meets: an empty map has size 0, so it answers
        // "p1".
        assertEquals("p1", info.platformChannel);
        login("saved", "pw");

        // init() clears the in-memory login first, so the filled fields below can only come from
        // what the first start saved.
        init();
        assertEquals(uuid, info.UUID);
        // Counts unchanged: the second init reused the saved UUID and platform channel without
        // sending either request again.
        assertEquals(1, count("activate"));
        assertEquals(1, count("channel"));
        ControlCenter.getInstance().login(activity);
        // Field 0 is the account and field 1 the password, the same order login() fills.
        List<EditText> fields = views(ShadowDialog.getLatestDialog(), EditText.class);
        assertEquals("saved", fields.get(0).getText().toString());
        assertEquals("pw", fields.get(1).getText().toString());
    }

    @Test
    public void loginThroughTipThenStraightInThenWrongPassword() {
        Events events = init();
        login("player", "pw");
        Dialog tip = ShadowDialog.getLatestDialog();
        // A first login of an account gets tip=true from the server, so the newest dialog is a
        // LoginPage with no text fields.
        assertTrue(tip instanceof LoginPage && views(tip, EditText.class).isEmpty());
        press(tip);
        // Pressing the tip finishes the login; the JSON holds the server's uid, "u_" plus the
        // account.
        assertTrue(events.last().startsWith("login {") && events.last().contains("\"uid\":\"u_player\""));
        press(notice());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view holds one child here and again after the next login, so a second login
        // adds no further view.
        assertEquals(1, content.getChildCount());

        login("player", "pw");
        assertEquals(2, events.lines.stream().filter(l -> l.startsWith("login {")).count());
        assertEquals(1, content.getChildCount());

        login("player", "bad");
        // The server answers code 1 for a wrong password, but the listener sees -2 with the
        // server's message.
        assertEquals("result -2 密码错误", events.last());
        Dialog page = ShadowDialog.getLatestDialog();
        // After a failure, the newest dialog is a showing LoginPage with its fields again, ready
        // for a retry.
        assertTrue(page instanceof LoginPage && page.isShowing() && !views(page, EditText.class).isEmpty());
    }

    @Test
    public void noticeShowsUntilConfirmed() throws InterruptedException {
        init();
        login("reader", "pw");
        press(ShadowDialog.getLatestDialog());
        NoticeDialog notice = notice();
        // The WebView was loaded with the server's notice HTML unchanged.
        assertEquals(NOTICE, shadowOf(views(notice, WebView.class).get(0)).getLastLoadDataWithBaseURL().data);
        // Two clicks on the view with id 2 show that it toggles: the first leaves it unchecked,
        // the second checked.
        View box = notice.findViewById(2);
        box.performClick();
        assertFalse(notice.isChecked());
        box.performClick();
        assertTrue(notice.isChecked());
        press(notice);
        assertFalse(notice.isShowing());

        login("reader", "pw");
        // The notice is still requested after the second login. The sleep lets a late answer
        // arrive before the looper is drained, and then no NoticeDialog may be on top.
        waitFor(() -> count("notice") == 2);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof NoticeDialog);
    }
}
