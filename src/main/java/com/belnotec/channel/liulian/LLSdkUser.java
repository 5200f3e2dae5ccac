/*
 * Adapts IUser to the shared LLsdkSDK singleton. Building an instance initializes that singleton
 * with the given activity. Login, logout, submitExtraData, exit and realNameRegister forward to
 * it, while the remaining methods have empty bodies or return false.
 */
package com.belnotec.channel.liulian;

import android.app.Activity;

import com.belnotec.yegameSdk.yegame.IUser;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.utils.Arrays;

public class LLSdkUser implements IUser {

    /**
     * isSupportMethod checks names against this list, so realNameRegister and submitExtraData are
     * not advertised even though they forward to LLsdkSDK.
     */
    private String [] supportedMethods={"login","logout","exit"};

    public LLSdkUser(Activity activity){
        LLsdkSDK.getInstance().init(activity);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return Arrays.contain(supportedMethods,method);
    }

    @Override
    public void login() {
        LLsdkSDK.getInstance().login();
    }

    @Override
    public void loginCustom(String customParams) {

    }

    @Override
    public void switchLogin() {

    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void logout() {
        LLsdkSDK.getInstance().logout();
    }

    @Override
    public void submitExtraData(UserExtraData data) {
        LLsdkSDK.getInstance().submitExtendData(data);
    }

    @Override
    public void exit() {
        LLsdkSDK.getInstance().exit();
    }

    @Override
    public void postGiftCode(String giftCode) {

    }

    @Override
    public void realNameRegister() {
        LLsdkSDK.getInstance().realNameRegister();
    }

    @Override
    public void queryAntiAddiction() {

    }
}
