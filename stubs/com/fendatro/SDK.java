// Stand-in for the fendatro host framework's SDK (the program that loads the Tsdk plug-in): holds the game's activity, forwards its events to the plug-in's callback and keeps the results.
package com.fendatro;

import android.app.Activity;
import android.content.Intent;

public class SDK {

    private static SDK instance;
    private Activity activity;
    private MainActivityCallback callback;
    private int lastCode;
    private String lastMsg, loginJson;

    public static SDK getInstance() {
        if (instance == null) {
            instance = new SDK();
        }
        return instance;
    }

    public Activity getActivity() { return activity; }
    public void setActivity(Activity activity) { this.activity = activity; }
    public void setActivityCallback(MainActivityCallback callback) { this.callback = callback; }

    public void onResult(int code, String msg) {
        lastCode = code;
        lastMsg = msg;
    }

    public void onLoginResult(String result, boolean success) { loginJson = result; }

    public int getLastCode() { return lastCode; }
    public String getLastMsg() { return lastMsg; }
    public String getLoginJson() { return loginJson; }

    // the game's activity calls these from its own callbacks
    public void onStart() { callback.onStart(activity); }
    public void onPause() { callback.onPause(activity); }
    public void onResume() { callback.onResume(activity); }
    public void onStop() { callback.onStop(activity); }
    public void onRestart() { callback.onRestart(activity); }
    public void onDestroy() { callback.onDestroy(activity); }
    public void onNewIntent(Intent intent) { callback.onNewIntent(intent); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callback.onActivityResult(requestCode, resultCode, data);
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
