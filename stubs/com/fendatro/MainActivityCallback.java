// Stand-in for the fendatro host framework's callback of the game activity's events.
package com.fendatro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface MainActivityCallback {

    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onCreate(Activity activity, Bundle savedInstanceState);
    void onStart(Activity activity);
    void onPause(Activity activity);
    void onResume(Activity activity);
    void onNewIntent(Intent newIntent);
    void onStop(Activity activity);
    void onDestroy(Activity activity);
    void onRestart(Activity activity);
    void onSaveInstanceState(Bundle outState);
    void onConfigurationChanged(Configuration newConfig);
    void onWindowFocusChanged(boolean hasFocus);
    void onBackPressed();
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
