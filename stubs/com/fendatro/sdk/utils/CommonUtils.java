// Stand-in for the fendatro host framework's helpers: the host's agent and site ids.
package com.fendatro.sdk.utils;

import android.app.Activity;

public class CommonUtils {

    public static String getAgentId(Activity activity) { return "0"; }
    public static String getSiteId(Activity activity) { return "0"; }
}
