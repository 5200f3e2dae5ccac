/*
 * Runs when its close callback fires: it dismisses the pay view's dialog if one exists, so closing
 * also works without a dialog, then finishes the owning PayActivity.
 */
package com.sdk.inner.ui.Activity;

class DismissCallback implements MainLandUI.CloseListener {
    final PayActivity activity;

    DismissCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        if (this.activity.payView.getDialog() != null) {
            this.activity.payView.getDialog().dismiss();
        }
        this.activity.finish();
    }
}
