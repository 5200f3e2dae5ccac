/*
 * Account plug-in that SDKCore forwards login, logout, data reports and exit to; isSupportMethod
 * answers, by method name, whether a call is handled.
 */
package com.belnotec.yegameSdk.yegame;

import com.belnotec.yegameSdk.yegame.param.UserExtraData;

public interface IUser {

    boolean isSupportMethod(String method);
    void login();
    void loginCustom(String customParams);
    void switchLogin();
    boolean showAccountCenter();
    void logout();
    void submitExtraData(UserExtraData data);
    void exit();
    void postGiftCode(String giftCode);
    void realNameRegister();
    void queryAntiAddiction();
}
