/*
 * Second step of paying: passes the server's pay string to Alipay and returns the outcome through
 * a handler message rather than through onSuccess.
 */
package com.sdk.inner.pay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.sdk.inner.http.HttpResult;

/**
 * Pays through Alipay off the main thread and sends its result to the launcher's handler as what 1.
 */
class PayRequestCallback implements HttpCallback {
    final PayLauncher launcher;
    final String payString;

    PayRequestCallback(PayLauncher launcher, String payString) {
        this.launcher = launcher;
        this.payString = payString;
    }

    @Override
    public void onStart() {}

    @Override
    public HttpResult request() {
        Message msg = launcher.handler.obtainMessage(1, new PayTask((Activity) launcher.context).payV2(payString, true));
        launcher.handler.sendMessage(msg);
        // Returning null makes HttpTask call onSuccess(null), which does nothing, so the handler
        // message is the only result path.
        return null;
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void onSuccess(HttpResult httpResult) {}
}
