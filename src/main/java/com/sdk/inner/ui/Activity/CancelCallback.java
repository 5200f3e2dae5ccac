/*
 * Reports payment result -152 through ControlUI when its cancel callback fires, then finishes the
 * owning PayActivity.
 */
package com.sdk.inner.ui.Activity;

import com.sdk.inner.platform.ControlUI;

class CancelCallback implements MainPortraitUI.CancelListener {
    final PayActivity activity;

    CancelCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        ControlUI.getInstance().notifyPayResult(-152);
        this.activity.finish();
    }
}
