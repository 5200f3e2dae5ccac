/*
 * Gives the game one lazily created BelnoTecSDK that holds the SDKCore instance fetched in its
 * private constructor, so callers always go through getInstance. Apart from sdkPay logging first,
 * each method passes its arguments to one SDKCore method. sdkLogin(String) maps to loginCustom,
 * sdkSwitch to switchLogin and sdkRealName to realNameRegister. The sdkon methods mirror activity
 * lifecycle callbacks and forward them to SDKCore.
 */
package com.belnotec.yegameSdk;

import android.app.Activity;
import android.content.Intent;

import com.belnotec.yegameSdk.yegame.base.SDKCore;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.OrderParams;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

/**
 * This is the public entry point. Every method forwards to SDKCore with no logic of its own.
 */
public class BelnoTecSDK {

    /**
     * Fetched once in the constructor, so this facade keeps the SDKCore instance that was current
     * at that time.
     */
    private SDKCore sdk;

    private static  BelnoTecSDK instance=null;

    private BelnoTecSDK(){
        sdk = SDKCore.getInstance();
    }

    /**
     * Creates the instance on the first call and returns the same one afterward.
     */
    public static BelnoTecSDK getInstance(){
        if (instance==null)
            instance=new BelnoTecSDK();
        return instance;
    }

    public void sdkExit() {
        sdk.exit();
    }

    /**
     * The activity, root flag and both keys are handed to SDKCore unchanged.
     */
    public void sdkInit(Activity activity, Boolean isJudgeRoot, String secretKey, String checkKey) {
        sdk.init(activity, isJudgeRoot, secretKey, checkKey);
    }

    public boolean sdkIsSupportExit() {
        return sdk.isSupportExit();
    }

    public void sdkLogin() {
        sdk.login();
    }

    public void sdkLogin(String loginParam) {
        sdk.loginCustom(loginParam);
    }

    public void sdkLogout() {
        sdk.logout();
    }

    /**
     * This returns SDKCore's string as-is and adds no checks.
     */
    public String sdkOrder(OrderParams orderParams) {
        return sdk.order(orderParams);
    }

    /**
     * The pay flag is passed through alongside payParams; its meaning is decided by SDKCore.
     */
    public void sdkPay(PayParams payParams, boolean pay) {
        LogUtil.i("start pay");
        sdk.pay(payParams,pay);
    }

    public void sdkPostGiftCode(String data) {
        sdk.postGiftCode(data);
    }

    public void sdkQueryAntiAddiction() {
        sdk.queryAntiAddiction();
    }

    public void sdkRealName() {
        sdk.realNameRegister();
    }

    /**
     * The action is handed to SDKCore, which decides how it gets onto the main thread.
     */
    public void sdkRunOnMainThread(Runnable action) {
        sdk.runOnMainThread(action);
    }

    public void sdkShare(ShareParams shareParams) {
        sdk.share(shareParams);
    }

    public void sdkSubmit(UserExtraData uedData) {
        sdk.submitExtraData(uedData);
    }

    public void sdkSwitch() {
        sdk.switchLogin();
    }

    public void sdkonActivityResult(int requestCode, int resultCode, Intent data) {
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    public void sdkonDestroy() {
        sdk.onDestroy();
    }

    public void sdkonNewIntent(Intent intent) {
        sdk.onNewIntent(intent);
    }

    public void sdkonPause() {
        sdk.onPause();
    }

    public void sdkonRestart() {
        sdk.onRestart();
    }

    public void sdkonResume() {
        sdk.onResume();
    }

    public void sdkonStart() {
        sdk.onStart();
    }

    public void sdkonStop() {
        sdk.onStop();
    }

    /**
     * The listener given here is handed straight to SDKCore.
     */
    public void setSdkListener(BelnoTecListener sdkListener) {
        sdk.setListener(sdkListener);
    }

}
