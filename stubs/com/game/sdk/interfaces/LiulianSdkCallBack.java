// Stand-in for the Liulian channel SDK's result callback.
package com.game.sdk.interfaces;

import com.game.sdk.entity.LiuLianUser;

public interface LiulianSdkCallBack {

    void onInitResult(int code);
    void onLogoutResult(int code);
    void onLoginResult(int code, LiuLianUser user);
    void onPayResult(int code, String msg);
}
