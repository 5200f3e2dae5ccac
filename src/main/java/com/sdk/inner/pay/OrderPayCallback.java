/*
 * First step of paying: shows a loading dialog, posts the order JSON through RequestService, then
 * either hands the returned pay string to PayLauncher or reports failure.
 */
package com.sdk.inner.pay;

import com.sdk.inner.http.HttpResult;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.platform.ControlUI;
import com.sdk.inner.service.RequestService;

/**
 * Places the order with the server, then pays with the pay string it answers.
 */
class OrderPayCallback implements HttpCallback {
    final PayTaskLauncher launcher;
    final String orderParam;

    OrderPayCallback(PayTaskLauncher launcher, String orderParam) {
        this.launcher = launcher;
        this.orderParam = orderParam;
    }

    @Override
    public void onStart() {
        ControlUI.getInstance().showLoading(launcher.activity, "支付", "正在下单...");
    }

    @Override
    public HttpResult request() {
        return new RequestService().order(orderParam);
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void onSuccess(HttpResult httpResult) {
        // Only code 0 counts; a null body or a missing code, read as -1, takes the failure branch,
        // which reports -3. On success the loading dialog is not dismissed here.
        if (httpResult.data != null && httpResult.data.optInt("code", -1) == 0) {
            new PayLauncher(launcher.activity).startPay(httpResult.data.optString("payString"));
        } else {
            ControlUI.getInstance().dismissLoading();
            ControlCenter.getInstance().onResult(-3, "下单失败");
        }
    }
}
