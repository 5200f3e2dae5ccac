// Stand-in for the phone maker's OAID service (a device): this device gives no OAID.
package com.sdk.device;

import android.content.Context;

import com.sdk.inner.oaid.OaidListener;

public class OaidService {
    public static void getOaid(Context context, OaidListener listener) {
        listener.onOaidResult("");
    }
}
