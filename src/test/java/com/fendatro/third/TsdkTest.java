/*
 * Tests Tsdk against the SDK host singleton. init calls host.onResult, then Tsdk.init, then idles
 * the main looper. Each test then checks the host's last code, message or login JSON, and the
 * values LiulianSdk recorded. The activity and idle helpers come from BelnoTecSDKTest.
 */
package com.fendatro.third;

import static com.belnotec.yegameSdk.BelnoTecSDKTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belnotec.yegameSdk.yegame.SDKTools;
import com.fendatro.*;
import com.game.sdk.LiulianSdk;
import com.game.sdk.entity.*;
import java.security.Permission;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TsdkTest {

    private final SDK host = SDK.getInstance();
    private final Tsdk tsdk = Tsdk.getInstance();

    private Activity init(boolean granted) {
        Activity a = activity(granted);
        host.setActivity(a);
        host.onResult(0, null);
        tsdk.init();
        idle();
        return a;
    }

    // System.exit (LLsdkSDK's exit success) throws here
    private static void idleNoExit() {
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check passes, so only exit is refused.
            public void checkPermission(Permission p) {}
            public void checkExit(int status) { throw new SecurityException(); }
        });
        // The manager is removed even when idle throws, so it does not outlast this call.
        try { idle(); } finally { System.setSecurityManager(null); }
    }

    @Test public void initLoginLogout() {
        init(true);
        assertEquals("init yesdk success", host.getLastMsg());
        assertEquals(SDKState.StateInited, tsdk.state);
        tsdk.login();
        idle();
        LiuLianUser u = LiulianSdk.lastUser;
        // The login JSON carries the channel user's id as openid and its token as accesstoken, in
        // that order.
        assertEquals("{\"openid\":\"" + u.getUserID() + "\",\"accesstoken\":\"" + u.getUserToken() + "\"}",
                host.getLoginJson());
        assertEquals(SDKState.StateLogined, tsdk.state);
        tsdk.logout();
        idle();
        // Logout is reported as code 8 with this message.
        assertEquals(8 + "logout success", host.getLastCode() + host.getLastMsg());
    }

    @Test public void initWaitsForPermissions() {
        Activity a = init(false);
        // With one permission denied, the activity finishes and code 0 is reported.
        host.onRequestPermissionsResult(100, SDKTools.PERMISSIONS, new int[]{0, -1});
        idle();
        assertTrue(a.isFinishing());
        assertEquals(0, host.getLastCode());
        a = init(false);
        // A second init asks for the permissions again, with request code 100.
        assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(a).grantPermissions(SDKTools.PERMISSIONS);
        host.onRequestPermissionsResult(100, SDKTools.PERMISSIONS, new int[]{0, 0});
        idle();
        assertEquals(1, host.getLastCode());
        // Once every permission is granted, code 1 is reported and the channel is initialised
        // exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("yegame").stream().filter(l -> l.msg.equals("channel init")).count());
    }

    @Test public void payAndSubmit() {
        init(true);
        PayParams p = new PayParams();
        p.setOrderID("o1");
        p.setPrice(6.5);
        p.setProductId("sku");
        p.setRoleId("r1");
        tsdk.pay(p);
        idle();
        LiulianPayInfo i = LiulianSdk.lastPay;
        // The price 6.5 reaches the channel as 6, and the order id becomes the extension.
        assertEquals("6o1skur1", i.price + i.extension + i.productId + i.roleId);
        assertEquals(1, host.getLastCode());
        LiulianSdk.setNextPayPaid();
        tsdk.pay(p);
        idle();
        // The code is still 1 after the unpaid answer; a paid answer reports 10.
        assertEquals(10, host.getLastCode());
        UserExtraData d = new UserExtraData();
        d.setServerID("12");
        tsdk.submitExtraData(d);
        LiulianRoleInfo r = LiulianSdk.lastRole;
        // Server id "12" is parsed to a number, money is 0, and gender is the fixed text shown.
        assertEquals("120无", r.serverID + r.moneyNum + r.gender);
        d.setServerID("s12");
        // A server id that is not a number fails the parse, and the exception reaches the caller.
        assertThrows(NumberFormatException.class, () -> tsdk.submitExtraData(d));
    }

    @Test public void lifecycleAndExit() {
        Activity a = init(true);
        host.onStart(); host.onPause(); host.onResume(); host.onStop(); host.onRestart(); host.onDestroy();
        host.onNewIntent(new Intent());
        // Each host lifecycle call is passed on once, in order, and onNewIntent logs nothing under
        // this tag.
        assertEquals("onStartonPauseonResumeonStoponRestartonDestroy",
                ShadowLog.getLogsForTag("LiulianSdk").stream().map(l -> l.msg).reduce("", String::concat));
        host.onResult(0, null);
        // Returning the 2001 result completes init again and gives code 1.
        host.onActivityResult(2001, Activity.RESULT_OK, null);
        idle();
        assertEquals(1, host.getLastCode());
        LiulianSdk.setNextExitCancel();
        tsdk.exit();
        idle();
        // A cancelled exit leaves the activity running.
        assertFalse(a.isFinishing());
        tsdk.exit();
        // A confirmed exit finishes the activity before System.exit, which idleNoExit turns into
        // this exception.
        assertThrows(SecurityException.class, TsdkTest::idleNoExit);
        assertTrue(a.isFinishing());
    }
}
