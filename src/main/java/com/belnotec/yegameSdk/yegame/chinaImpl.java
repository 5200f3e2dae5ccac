/*
 * Singleton relay from the channel to the game: the channel calls these methods with its results,
 * each one calls the game's BelnoTecListener, and SDKCore reads the activity callback kept here.
 */
package com.belnotec.yegameSdk.yegame;

import com.belnotec.yegameSdk.BelnoTecListener;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.verify.SDKToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes the channel's results to the game's listener and holds the channel's activity callback.
 */
public class chinaImpl {

    private static chinaImpl instance;
    /**
     * Set by SDKCore.setListener; every forwarding method calls it directly, so it must be set
     * before the channel reports anything.
     */
    private BelnoTecListener listener;
    /**
     * Starts as the do-nothing adapter, so SDKCore's lifecycle forwarding works before a channel
     * replaces it.
     */
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    public static chinaImpl getInstance() {
        if (instance == null) {
            instance = new chinaImpl();
        }
        return instance;
    }

    public void setListener(BelnoTecListener listener) { this.listener = listener; }
    public ActivityCallbackAdapter getActivityCallback() { return activityCallback; }
    public void setActivityCallback(ActivityCallbackAdapter callback) { activityCallback = callback; }
    public void onInit() { listener.onInit(); }
    public void onResult(int code, String msg) { listener.onResult(code, msg); }
    public void onLogout() { listener.onLogout(); }
    /**
     * Only logs; the game hears of a payment through onPayNotify, which carries the order id.
     */
    public void onPayResult() { LogUtil.i("pay success"); }
    public void onPayNotify(String orderId) { listener.onPayResult(orderId); }
    public void onExit() { listener.onExit(); }

    public void onLoginResult(String result) {
        try {
            // Example: {"uid":"7","accessToken":"t"} becomes SDKToken("7","t"); a missing key
            // gives an empty string, and text that is not JSON is printed and the listener is not
            // called.
            JSONObject json = new JSONObject(result);
            listener.onLoginResult(new SDKToken(json.optString("uid"), json.optString("accessToken")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
