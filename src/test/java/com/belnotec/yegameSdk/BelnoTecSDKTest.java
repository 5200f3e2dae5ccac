/*
 * Drives the BelnoTecSDK singleton under Robolectric and records each listener callback, in order,
 * in got. Each test runs init with or without the SDKTools permissions granted, then checks which
 * callbacks have arrived, some only after the main looper is idled. TsdkTest reuses the static
 * activity and idle helpers.
 */
package com.belnotec.yegameSdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belnotec.channel.liulian.PermissionActivity;
import com.belnotec.yegameSdk.yegame.SDKTools;
import com.belnotec.yegameSdk.yegame.param.*;
import com.belnotec.yegameSdk.yegame.verify.SDKToken;
import com.game.sdk.LiulianSdk;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class BelnoTecSDKTest {

    /**
     * Each callback as a string; a result is its code followed by its message.
     */
    private final List<String> got = new ArrayList<>();
    private final BelnoTecSDK sdk = BelnoTecSDK.getInstance();

    public static Activity activity(boolean granted) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        if (granted) shadowOf(a).grantPermissions(SDKTools.PERMISSIONS);
        return a;
    }

    public static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    private Activity init(boolean granted) {
        Activity a = activity(granted);
        sdk.setSdkListener(new BelnoTecListener() {
            public void onInit() { got.add("init"); }
            public void onResult(int code, String msg) { got.add(code + msg); }
            public void onLoginResult(SDKToken t) { got.add("login"); }
            public void onLogout() { got.add("logout"); }
            public void onPayResult(String orderId) { got.add("paid" + orderId); }
            public void onExit() {}
        });
        sdk.sdkInit(a, false, "id", "key");
        // Runs the main-thread work that was posted, so the init callback arrives before init
        // returns.
        idle();
        return a;
    }

    @Test public void initWithPermissionsAndOtherCalls() {
        init(true);
        assertTrue(sdk.sdkIsSupportExit());
        assertNotEquals(sdk.sdkOrder(new OrderParams()), sdk.sdkOrder(new OrderParams()));
        sdk.sdkRunOnMainThread(() -> got.add("run"));
        sdk.sdkLogin("p"); sdk.sdkSwitch(); sdk.sdkPostGiftCode("g"); sdk.sdkRealName(); sdk.sdkQueryAntiAddiction();
        sdk.sdkShare(new ShareParams());
        // The runnable was posted, not run, so it appears only after idle; none of the other calls
        // adds an entry.
        assertEquals(List.of("init"), got);
        idle();
        assertEquals(List.of("init", "run"), got);
    }

    @Test public void initAsksPermissionsFirst() {
        IntentForResult r = shadowOf(init(false)).getNextStartedActivityForResult();
        // Without the permissions, init starts PermissionActivity for a result with request code
        // 2001 and sends no callback yet.
        assertEquals(2001, r.requestCode);
        PermissionActivity p = Robolectric.buildActivity(PermissionActivity.class, r.intent).setup().get();
        assertArrayEquals(SDKTools.PERMISSIONS, shadowOf(p).getLastRequestedPermission().requestedPermissions);
        // Both permissions are denied, yet the activity still finishes with RESULT_OK.
        p.onRequestPermissionsResult(100, SDKTools.PERMISSIONS, new int[]{-1, -1});
        assertTrue(p.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        assertTrue(got.isEmpty());
        // Passing that result back through sdkonActivityResult is what lets init complete.
        sdk.sdkonActivityResult(2001, Activity.RESULT_OK, null);
        idle();
        assertEquals(List.of("init"), got);
    }

    @Test public void loginLogoutAndPayAnswers() {
        init(true);
        LiulianSdk.setNextLoginCode(2002);
        sdk.sdkLogin();
        sdk.sdkLogout();
        LiulianSdk.setNextLogoutCode(-4002);
        sdk.sdkLogout();
        PayParams p = new PayParams();
        p.setOrderID("o1");
        sdk.sdkPay(p, true);
        idle();
        LiulianSdk.setNextPayPaid();
        p.setOrderID("o2");
        sdk.sdkPay(p, true);
        idle();
        // Login code 2002 gives a failure result, the first logout succeeds, logout code -4002
        // comes back as -70, an unpaid pay as -50, and a paid pay carries its order id.
        assertEquals(List.of("init", "2002登录失败", "logout", "-70logout out fail", "-50unpaid", "paido2"), got);
    }
}
