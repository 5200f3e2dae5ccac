/*
 * Writes debug, info and error lines to the Android log under the one tag "yegame".
 */
package com.belnotec.yegameSdk.yegame.log;

import android.util.Log;

public class LogUtil {

    public static void d(String msg) { Log.d("yegame", msg); }
    public static void i(String msg) { Log.i("yegame", msg); }
    public static void e(String msg) { Log.e("yegame", msg); }
}
