/*
 * Asks the server for an order's state and reports it to the game as paid or unpaid through
 * ControlCenter.
 */
package com.sdk.inner.pay;

import com.sdk.inner.http.HttpResult;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.service.RequestService;
import com.sdk.inner.ui.startup.PayProgressDialog;

class OrderQueryCallback implements HttpCallback {
    final PayTaskLauncher launcher;
    final String orderId;

    OrderQueryCallback(PayTaskLauncher launcher, String orderId) {
        this.launcher = launcher;
        this.orderId = orderId;
    }

    @Override
    public void onStart() {}

    @Override
    public HttpResult request() {
        return new RequestService().queryOrder(orderId);
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void onSuccess(HttpResult httpResult) {
        // Dismissed first, so the progress dialog from ControlCenter.queryOrder closes on every
        // outcome.
        PayProgressDialog.getInstance().dismiss();
        // Example: {"status":1} reports the order as paid; a missing status reads as 0 and, like a
        // null body, reports -3.
        if (httpResult.data != null && httpResult.data.optInt("status") == 1) {
            ControlCenter.getInstance().onPayResult(orderId);
        } else {
            ControlCenter.getInstance().onResult(-3, "订单未支付");
        }
    }
}
