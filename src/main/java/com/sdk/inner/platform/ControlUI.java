/*
 * Singleton holding the one current page dialog and one loading dialog, so other classes can close
 * them without a reference.
 */
package com.sdk.inner.platform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.sdk.inner.ui.notice.NoticeDialog;
import com.sdk.inner.ui.startup.LoadingDialog;
import com.sdk.inner.ui.startup.LoginPage;

/**
 * Shows the SDK's dialogs: one current page (login or notice) and one loading dialog.
 */
public class ControlUI {
    public enum LOGIN_TYPE {LOGIN, TIP}

    private static final ControlUI instance = new ControlUI();
    private Dialog dialog;
    private LoadingDialog loading;

    public static ControlUI getInstance() {
        return instance;
    }

    public void showLogin(Activity activity, LOGIN_TYPE type) {
        // showLogin and showNotice replace the stored reference without dismissing the previous
        // dialog, so dismissDialog closes only the latest one.
        dialog = new LoginPage(activity, type);
        dialog.show();
    }

    public void showNotice(Context context) {
        dialog = new NoticeDialog(context);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public LoadingDialog showLoading(Context context, String title, String msg) {
        loading = new LoadingDialog(context, title, msg);
        loading.show();
        return loading;
    }

    public void dismissLoading() {
        // The null check makes a second dismiss, or one before any showLoading, do nothing.
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void notifyPayResult(int code) {
        // The message is the same for every code; only the code tells outcomes apart.
        ControlCenter.getInstance().onResult(code, "支付未完成");
    }
}
