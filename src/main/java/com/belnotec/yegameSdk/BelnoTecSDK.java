package com.belnotec.yegameSdk;

import android.app.Activity;
import android.content.Intent;

import com.belnotec.yegameSdk.yegame.base.a_2;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.OrderParams;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

/**
 * This is the public entry point. Every method forwards to a_2 with no logic of its own.
 */
public class BelnoTecSDK {

    private a_2 sdk;

    private static  BelnoTecSDK instance=null;

    /**
     * This is private, so callers must go through getInstance().
     */
    private BelnoTecSDK(){
        sdk = a_2.a();
    }

    /**
     * The instance is created lazily on the first call, and later calls reuse it.
     */
    public static BelnoTecSDK getInstance(){
        if (instance==null)
            instance=new BelnoTecSDK();
        return instance;
    }

    public void sdkExit() {
        sdk.l();
    }

    /**
     * The activity, root flag and both keys are handed to a_2 unchanged.
     */
    public void sdkInit(Activity activity, Boolean isJudgeRoot, String mSecretKey, String mChekcKey) {
        sdk.a(activity, isJudgeRoot, mSecretKey, mChekcKey);
    }

    public boolean sdkIsSupportExit() {
        return sdk.e();
    }

    public void sdkLogin() {
        sdk.b();
    }

    public void sdkLogin(String loginParam) {
        sdk.a(loginParam);
    }

    public void sdkLogout() {
        sdk.d();
    }

    /**
     * This returns a_2's string as-is and adds no checks.
     */
    public String sdkOrder(OrderParams orderParams) {
        return sdk.a(orderParams);
    }

    public void sdkPay(PayParams payParams, boolean pay) {
        LogUtil.i("start pay");
        sdk.a(payParams,pay);
    }

    public void sdkPostGiftCode(String data) {
        sdk.b(data);
    }

    public void sdkQueryAntiAddiction() {
        sdk.n();
    }

    public void sdkRealName() {
        sdk.m();
    }

    public void sdkRunOnMainThread(Runnable action) {
        sdk.a(action);
    }

    public void sdkShare(ShareParams shareParams) {
        sdk.a(shareParams);
    }

    public void sdkSubmit(UserExtraData uedData) {
        sdk.a(uedData);
    }

    public void sdkSwitch() {
        sdk.c();
    }

    public void sdkonActivityResult(int requestCode, int resultCode, Intent data) {
        sdk.a(requestCode, resultCode, data);
    }

    public void sdkonDestroy() {
        sdk.j();
    }

    public void sdkonNewIntent(Intent intent) {
        sdk.a(intent);
    }

    public void sdkonPause() {
        sdk.g();
    }

    public void sdkonRestart() {
        sdk.k();
    }

    public void sdkonResume() {
        sdk.h();
    }

    public void sdkonStart() {
        sdk.f();
    }

    public void sdkonStop() {
        sdk.i();
    }

    /**
     * The listener given here is handed straight to a_2.
     */
    public void setSdkListener(BelnoTecListener sdkListener) {
        sdk.a(sdkListener);
    }

}
