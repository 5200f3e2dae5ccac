// Stand-in for the Liulian channel SDK (a sign-in and billing service): answers on the main looper, as the real one answers later.
package com.game.sdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.game.sdk.entity.LiuLianUser;
import com.game.sdk.entity.LiulianPayInfo;
import com.game.sdk.entity.LiulianRoleInfo;
import com.game.sdk.interfaces.LiulianExitListener;
import com.game.sdk.interfaces.LiulianSdkCallBack;

import java.util.UUID;

public class LiulianSdk {

    private static LiulianSdk instance;
    private static int loginCode = 2001, logoutCode = 4001;
    private static boolean payPaid, exitCancel;
    // what the channel last gave or got, for tests
    public static LiuLianUser lastUser;
    public static LiulianPayInfo lastPay;
    public static LiulianRoleInfo lastRole;
    private LiulianSdkCallBack callBack;

    public static LiulianSdk getInstance() {
        if (instance == null) {
            instance = new LiulianSdk();
        }
        return instance;
    }

    // test setters: each changes the next answer only
    public static void setNextLoginCode(int code) { loginCode = code; }
    public static void setNextLogoutCode(int code) { logoutCode = code; }
    public static void setNextPayPaid() { payPaid = true; }
    public static void setNextExitCancel() { exitCancel = true; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
    private static void log(String msg) { Log.i("LiulianSdk", msg); }

    public void init(Activity activity, LiulianSdkCallBack callBack) {
        this.callBack = callBack;
        post(() -> callBack.onInitResult(1001));
    }

    // the user id is made once per device; the token is new at each login
    public void login(Activity activity) {
        int code = loginCode;
        loginCode = 2001;
        SharedPreferences sp = activity.getSharedPreferences("liulian", 0);
        String id = sp.getString("uid", UUID.randomUUID().toString().substring(0, 8));
        sp.edit().putString("uid", id).apply();
        LiuLianUser user = code == 2001 ? new LiuLianUser(id, "ll" + id, UUID.randomUUID().toString()) : null;
        lastUser = user;
        post(() -> callBack.onLoginResult(code, user));
    }

    public void logout(Activity activity) {
        int code = logoutCode;
        logoutCode = 4001;
        post(() -> callBack.onLogoutResult(code));
    }

    public void pay(Activity activity, LiulianPayInfo info) {
        boolean paid = payPaid;
        payPaid = false;
        lastPay = info;
        post(() -> callBack.onPayResult(paid ? 3001 : 3003, paid ? "paid" : "unpaid"));
    }

    public void submitRoleInfo(Activity activity, LiulianRoleInfo info) {
        log("submitRoleInfo");
        lastRole = info;
    }

    public void exit(Activity activity, LiulianExitListener listener) {
        boolean cancel = exitCancel;
        exitCancel = false;
        post(() -> {
            if (cancel) listener.onCancel(); else listener.onSuccess();
        });
    }

    public void onStart(Activity activity) { log("onStart"); }
    public void onPause(Activity activity) { log("onPause"); }
    public void onResume(Activity activity) { log("onResume"); }
    public void onStop(Activity activity) { log("onStop"); }
    public void onDestroy(Activity activity) { log("onDestroy"); }
    public void onRestart(Activity activity) { log("onRestart"); }
}
