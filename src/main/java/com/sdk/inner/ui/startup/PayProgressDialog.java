/*
 * Shows a spinner progress dialog with a fixed message. Each show builds a new dialog into the
 * static field; getInstance returns the latest one, or null before the first show.
 */
package com.sdk.inner.ui.startup;

import android.app.ProgressDialog;
import android.content.Context;

public class PayProgressDialog extends ProgressDialog {
    private static PayProgressDialog instance;

    private PayProgressDialog(Context context) {
        super(context);
    }

    public static PayProgressDialog getInstance() {
        return instance;
    }

    public static void show(Context context) {
        instance = new PayProgressDialog(context);
        instance.setMessage("正在运行支付操作");
        instance.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        instance.setIndeterminate(true);
        instance.show();
    }
}
