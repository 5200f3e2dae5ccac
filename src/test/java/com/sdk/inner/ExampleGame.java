/*
 * Plays one game session in two halves. The first goes through Tsdk and the host SDK, idling the
 * main looper after each call. The second goes through ControlCenter, pressing the login, notice
 * and pay screens and waiting on the recorded events after each step. InnerTestSupport supplies
 * activity, init, login, press, notice, button, waitFor and Events.
 */
package com.sdk.inner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.belnotec.yegameSdk.yegame.SDKTools;
import com.fendatro.PayParams;
import com.fendatro.SDK;
import com.fendatro.UserExtraData;
import com.fendatro.third.Tsdk;
import com.game.sdk.LiulianSdk;
import com.sdk.inner.base.ExtraData;
import com.sdk.inner.base.PayParam;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.ui.Activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The example game (not a test: it asserts nothing). It does the game's part against every layer
 * and prints what comes back. Run it with: mvn -B test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame extends InnerTestSupport {
    private static void print(String line) {
        System.out.println("[example] " + line);
    }

    /**
     * Blocks until an event past the first before lines has arrived, then returns the latest one;
     * callers take before just ahead of the action.
     */
    private static String next(Events events, int before) {
        waitFor(() -> events.lines.size() > before);
        return events.last();
    }

    @Test
    public void play() {
        print("platform server stand-in listening on 127.0.0.1:18080 (the manifest's SDK_SERVER_URL)");
        // Granting the permissions on the application lets Tsdk.init finish without the permission
        // screen.
        shadowOf(activity.getApplication()).grantPermissions(SDKTools.PERMISSIONS);
        SDK host = SDK.getInstance();
        host.setActivity(activity);
        Tsdk tsdk = Tsdk.getInstance();
        tsdk.init();
        // Tsdk answers through posted main-thread work, so each step idles before reading the
        // host.
        shadowOf(getMainLooper()).idle();
        print("Tsdk init -> host SDK.onResult(" + host.getLastCode() + ", " + host.getLastMsg() + ")");
        tsdk.login();
        shadowOf(getMainLooper()).idle();
        print("Tsdk login -> host SDK.onLoginResult(" + host.getLoginJson() + ")");
        PayParams order = new PayParams();
        order.setOrderID("G-1");
        order.setProductName("60钻石");
        order.setPrice(6);
        order.setBuyNum(1);
        tsdk.pay(order);
        shadowOf(getMainLooper()).idle();
        // The channel answers unpaid here, so the host's last code does not change.
        print("Tsdk pay G-1 -> channel got price " + LiulianSdk.lastPay.price + ", answered unpaid; host's last result is still " + host.getLastCode());
        UserExtraData role = new UserExtraData();
        role.setServerID("12");
        role.setRoleID("r1");
        role.setRoleName("勇者");
        role.setRoleLevel("3");
        tsdk.uploadRoleInfo(role);
        print("Tsdk role data -> channel got server " + LiulianSdk.lastRole.serverID + ", role " + LiulianSdk.lastRole.roleName);
        tsdk.logout();
        shadowOf(getMainLooper()).idle();
        print("Tsdk logout -> host SDK.onResult(" + host.getLastCode() + ", " + host.getLastMsg() + ")");

        Events events = init();
        print("ControlCenter.init -> " + events.last());
        // Taken before login, so next waits for the login's own event and not init's.
        int before = events.lines.size();
        login("player1", "secret");
        print("login page: typed player1 / secret, pressed 登录; TIP page shown, pressing 进入游戏");
        // The login leads to the TIP page, which is the latest dialog; pressing its button sends
        // success.
        press(ShadowDialog.getLatestDialog());
        print("login -> " + next(events, before));
        press(notice());
        print("notice shown and confirmed");

        PayParam payParam = new PayParam();
        payParam.orderId = "I-1";
        payParam.productName = "60钻石";
        payParam.price = 6;
        ControlCenter.getInstance().pay(activity, payParam);
        // pay only starts PayActivity; the test builds a real activity from the started intent so
        // that its button can be pressed.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        before = events.lines.size();
        button(pay.getWindow().getDecorView(), "支付").performClick();
        print("PayActivity pay button -> " + next(events, before));
        before = events.lines.size();
        ControlCenter.getInstance().queryOrder(activity, "I-1");
        print("queryOrder I-1 -> " + next(events, before));
        ExtraData extraData = new ExtraData();
        extraData.roleId = "r1";
        extraData.roleName = "勇者";
        extraData.roleLevel = "3";
        extraData.serverId = "12";
        extraData.serverName = "一区";
        before = events.lines.size();
        // The role report's event also arrives later, so next waits for it.
        ControlCenter.getInstance().submitRoleInfo(extraData);
        print("submitRoleInfo -> " + next(events, before));
    }
}
