/*
 * Handles the outcome of a login attempt posted to this handler, and every message first dismisses
 * the current dialog.
 */
package com.sdk.inner.ui.startup;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.sdk.inner.base.BaseInfo;
import com.sdk.inner.data.db.PayOrderManager;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.platform.ControlUI;
import com.sdk.inner.ui.floatmenu.FloatMenuManager;

class LoginHandler extends Handler {
    final LoginPage host;

    LoginHandler(final LoginPage loginPage) {
        this.host = loginPage;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void handleMessage(final Message message) {
        ControlUI.getInstance().dismissDialog();
        BaseInfo info = ControlCenter.getInstance().getBaseInfo();
        if (message.what == 1) {
            // what 1 is the success path. The login is completed only when one exists and it is
            // either bound or not flagged for a tip: the float menu is shown, orders are refreshed
            // and loginResult is reported. Otherwise the TIP login screen opens.
            if (info.login != null && (info.isBinding || !info.login.isTip())) {
                FloatMenuManager.getInstance().show(this.host.activity);
                PayOrderManager.getInstance(this.host.activity).refresh();
                ControlCenter.getInstance().onLoginResult(ControlCenter.getInstance().getBaseInfo().loginResult);
            } else {
                ControlUI.getInstance().showLogin(this.host.activity, ControlUI.LOGIN_TYPE.TIP);
            }
        } else {
            ControlUI.getInstance().showLogin(this.host.activity, ControlUI.LOGIN_TYPE.LOGIN);
            ControlCenter.getInstance().onResult(-2, this.host.callbackData);
        }
    }
}
