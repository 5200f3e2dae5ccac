/*
 * Asks for the SDK's permissions as soon as it is created and closes once the system prompt is
 * answered.
 */
package com.belnotec.channel.liulian;

import android.app.Activity;
import android.os.Bundle;

import com.belnotec.yegameSdk.yegame.SDKTools;

/**
 * LLsdkSDK starts this for request 2001: it returns RESULT_OK whatever the answer, so the channel inits.
 */
public class PermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKTools.checkPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reached for any request code and any grant results, a refusal included.
        setResult(RESULT_OK);
        finish();
    }
}
