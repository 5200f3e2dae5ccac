/*
 * Every lifecycle hook is empty, so a channel overrides only the ones it needs; SDKCore forwards
 * the game activity's events to whichever instance chinaImpl holds.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.content.Intent;

public class ActivityCallbackAdapter {

    public void onCreate() {}
    public void onCreate(Activity activity) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onStart() {}
    public void onPause() {}
    public void onResume() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onRestart() {}
    public void onNewIntent(Intent intent) {}
}
