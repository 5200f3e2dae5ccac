/*
 * Sends role data to the server through an HttpTask off the main thread.
 */
package com.sdk.inner.pay;

import com.sdk.inner.base.ExtraData;

public class RoleInfoReporter {
    public void report(ExtraData data) {
        new HttpTask(new RoleInfoCallback(this, data)).execute();
    }
}
