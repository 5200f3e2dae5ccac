/*
 * Results ControlCenter forwards to the game: codes, login JSON, paid orders, game entry.
 */
package com.sdk.inner.platform;

public interface PlatformListener {
    void onResult(int code, String msg);

    void onLoginResult(String json);

    void onPayResult(String orderId);

    void onEnterGameResult();
}
