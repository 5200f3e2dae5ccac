/*
 * Sets up each Robolectric test: a fresh PlatformServer and a started Activity before it, and a
 * stopped server after it. The helpers drive ControlCenter and its dialogs. init() and login()
 * wrap the SDK calls, press() clicks a dialog's last button, and views() walks a view tree.
 * waitFor() polls while draining the main looper, so answers posted from server threads get run.
 * Events turns each listener call into one text line for string comparison, and count() reads the
 * endpoints the server recorded.
 */
package com.sdk.inner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.platform.PlatformListener;
import com.sdk.inner.ui.notice.NoticeDialog;
import com.sdk.server.PlatformServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

// Each test: the server stand-in on the manifest's port and a game activity.
abstract class InnerTestSupport {
    /**
     * The notice HTML the server serves; tests compare the WebView's loaded data against it.
     */
    static final String NOTICE = "<p>公告</p>";
    PlatformServer server;
    Activity activity;

    // The game's listener, a line a call: "result <code> <msg>", "login <json>", "pay <id>", "enter".
    static class Events implements PlatformListener {
        /**
         * A copy-on-write list lets the test thread stream or read it while another thread adds a
         * line.
         */
        final List<String> lines = new CopyOnWriteArrayList<>();

        public void onResult(int code, String msg) { lines.add("result " + code + " " + msg); }
        public void onLoginResult(String json) { lines.add("login " + json); }
        public void onPayResult(String orderId) { lines.add("pay " + orderId); }
        public void onEnterGameResult() { lines.add("enter"); }

        /**
         * Throws IndexOutOfBoundsException while no call has been recorded; after init() there is
         * always at least one line.
         */
        String last() {
            return lines.get(lines.size() - 1);
        }
    }

    @Before
    public void startServer() throws IOException {
        // The port is fixed, so the previous test's stopServer must have released it before this
        // bind.
        server = new PlatformServer(18080, NOTICE);
        server.start();
        // setup() takes the activity through create, start and resume, so the SDK can add views to
        // its content.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the listener at once, without waiting for open exchanges.
        server.stop();
    }

    // A start of the game (no login in memory), until the listener has init's result.
    Events init() {
        // Clearing the in-memory login makes each init act like a fresh start, so any login state
        // it shows must come from what was saved.
        ControlCenter.getInstance().getBaseInfo().login = null;
        Events events = new Events();
        ControlCenter.getInstance().init(activity, "1001", "key1001", events);
        // init's result is the listener's first line; waiting for it also drains posted work such
        // as closing the loading dialog.
        waitFor(() -> !events.lines.isEmpty());
        return events;
    }

    // Types into a new LoginPage and presses its button, until LoginHandler has answered. A new
    // account then has the TIP page showing: press(ShadowDialog.getLatestDialog()).
    void login(String account, String password) {
        ControlCenter.getInstance().login(activity);
        Dialog page = ShadowDialog.getLatestDialog();
        List<EditText> fields = views(page, EditText.class);
        fields.get(0).setText(account);
        fields.get(1).setText(password);
        // Returns once the pressed page closes, not when the listener answers, so callers still
        // press or wait for the tip or notice themselves.
        press(page);
        waitFor(() -> !page.isShowing());
    }

    long count(String endpoint) {
        // Matches the endpoint that the server added as "path" (the last path segment), e.g.
        // "activate".
        return server.received.stream().filter(r -> endpoint.equals(r.optString("path"))).count();
    }

    // The notice that follows a login into the game (press it before the next login).
    static NoticeDialog notice() {
        // getLatestDialog keeps returning a dialog after it is dismissed, so an old notice with
        // nothing shown since passes this check at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticeDialog);
        return (NoticeDialog) ShadowDialog.getLatestDialog();
    }

    // Clicks the dialog's last button and runs what that posted.
    static void press(Dialog dialog) {
        // Relies on the confirming button being last in collect's depth-first order. A dialog with
        // no Button throws IndexOutOfBoundsException.
        List<Button> buttons = views(dialog, Button.class);
        buttons.get(buttons.size() - 1).performClick();
        // idle() runs only what is already posted to the paused main looper, such as a dismiss or
        // the next dialog; answers from the network arriving later need waitFor.
        shadowOf(getMainLooper()).idle();
    }

    static <T extends View> List<T> views(Dialog dialog, Class<T> type) {
        // Searches from the decor view, so every view in the dialog's window is found, its buttons
        // included.
        return views(dialog.getWindow().getDecorView(), type);
    }

    static Button button(View root, String text) {
        // Finds the first Button whose text equals the given text; get() throws
        // NoSuchElementException when none matches.
        return views(root, Button.class).stream().filter(b -> text.contentEquals(b.getText())).findFirst().get();
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    /**
     * Adds a parent before its children, in child-index order, which fixes the order press() and
     * the field indexes rely on.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // A matching ViewGroup is added and its children are still searched.
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    static void waitFor(BooleanSupplier done) {
        // Sets a deadline five seconds from now; nanoTime suits this because only differences
        // between readings are used.
        long end = System.nanoTime() + 5_000_000_000L;
        while (!done.getAsBoolean()) {
            // Checked only after a false result, so a condition that already holds never times
            // out.
            assertTrue("timed out", System.nanoTime() < end);
            // Waits about 20 ms between checks, then drains the main looper so that work posted
            // from server threads runs before the next check.
            LockSupport.parkNanos(20_000_000);
            shadowOf(getMainLooper()).idle();
        }
    }
}
