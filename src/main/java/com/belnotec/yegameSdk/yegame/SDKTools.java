/*
 * Checks and requests the phone-state and storage permissions the SDK needs.
 */
package com.belnotec.yegameSdk.yegame;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class SDKTools {

    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns true only when both permissions are granted; the first one missing ends the loop
     * with false.
     */
    public static boolean isPermission(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (activity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    // the answer comes to the activity's onRequestPermissionsResult with request code 100
    public static void checkPermission(Activity activity) {
        // requestPermissions needs API level 23 or later.
        activity.requestPermissions(PERMISSIONS, 100);
    }
}
