/*
 * Callbacks the game implements; chinaImpl forwards each channel event to the matching method
 * here.
 */
package com.belnotec.yegameSdk;

import com.belnotec.yegameSdk.yegame.verify.SDKToken;

public interface BelnoTecListener {

    void onInit();
    void onResult(int code, String msg);
    void onLoginResult(SDKToken sdkToken);
    void onLogout();
    void onPayResult(String orderId);
    void onExit();
}
