/*
 * Singleton the game calls to init, log in, pay, query orders and report roles. Each call opens
 * the matching dialog, activity or task, and those report back through the on-methods here.
 */
package com.sdk.inner.platform;

import android.app.Activity;
import android.content.Intent;

import com.sdk.inner.base.BaseInfo;
import com.sdk.inner.base.ExtraData;
import com.sdk.inner.base.PayParam;
import com.sdk.inner.pay.PayTaskLauncher;
import com.sdk.inner.pay.RoleInfoReporter;
import com.sdk.inner.ui.Activity.PayActivity;
import com.sdk.inner.ui.startup.PayProgressDialog;
import com.sdk.inner.ui.startup.StartupActivity;

/**
 * The game's entry to the platform SDK; every result goes to the game's listener.
 */
public class ControlCenter {
    private static final ControlCenter instance = new ControlCenter();
    /**
     * One BaseInfo for the process; RequestService reads it for every request, so values set here
     * reach all later calls.
     */
    private final BaseInfo baseInfo = new BaseInfo();
    private PlatformListener listener;

    public static ControlCenter getInstance() {
        return instance;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public void init(Activity activity, String appId, String appKey, PlatformListener listener) {
        // Stored before startup begins so results reported during startup find it; the on-methods
        // call it directly, so init must run first.
        this.listener = listener;
        new StartupActivity(activity, appId, appKey).start();
    }

    public void login(Activity activity) {
        ControlUI.getInstance().showLogin(activity, ControlUI.LOGIN_TYPE.LOGIN);
    }

    public void pay(Activity activity, PayParam payParam) {
        // Stored before the activity starts, so the order is already in BaseInfo when PayActivity
        // opens.
        baseInfo.payParam = payParam;
        activity.startActivity(new Intent(activity, PayActivity.class));
    }

    public void queryOrder(Activity activity, String orderId) {
        // The dialog shown here is dismissed by OrderQueryCallback once the query answers.
        PayProgressDialog.show(activity);
        new PayTaskLauncher(activity).queryOrder(orderId);
    }

    public void submitRoleInfo(ExtraData data) {
        new RoleInfoReporter().report(data);
    }

    public void onResult(int code, String msg) {
        listener.onResult(code, msg);
    }

    public void onLoginResult(String json) {
        listener.onLoginResult(json);
    }

    public void onPayResult(String orderId) {
        listener.onPayResult(orderId);
    }

    public void onEnterGameResult() {
        listener.onEnterGameResult();
    }
}
