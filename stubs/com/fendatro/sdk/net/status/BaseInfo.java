// Stand-in for the fendatro host framework's app settings.
package com.fendatro.sdk.net.status;

public class BaseInfo {

    public static String gChannelId = "0";
    public static String gAppId = "0";
}
