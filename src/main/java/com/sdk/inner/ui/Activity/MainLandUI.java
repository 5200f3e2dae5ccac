/*
 * Shows the landscape pay view: MainPortraitUI's shared layout inside a dialog that opens at once
 * and cannot be cancelled, with a close button that calls the CloseListener.
 */
package com.sdk.inner.ui.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;

import com.sdk.inner.base.PayParam;

public class MainLandUI {
    public interface CloseListener {
        void onClose();
    }

    /**
     * Created and shown by the constructor; getDialog hands it out so it can be dismissed.
     */
    private final Dialog dialog;

    public MainLandUI(Activity activity, PayParam payParam, CloseListener listener) {
        dialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        MainPortraitUI.build(layout, activity, payParam, "关闭", v -> listener.onClose());
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }
}
