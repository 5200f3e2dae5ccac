// Stand-in for the fendatro host framework's log.
package com.fendatro.sdk.log;

public class Log {

    public static void i(String tag, String msg) { android.util.Log.i(tag, msg); }
    public static void e(String tag, String msg) { android.util.Log.e(tag, msg); }
}
