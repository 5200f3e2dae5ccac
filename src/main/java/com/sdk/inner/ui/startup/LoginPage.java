/*
 * Runs the login dialog: onCreate builds one of two pages by LOGIN_TYPE, and the login page sends
 * the account and password to RequestService on a background thread. A good answer becomes the
 * current LoginInfo, moves to the end of the saved login list and fills the session fields of the
 * shared BaseInfo before the handler is told. A bad answer leaves its message in callbackData for
 * the handler.
 */
package com.sdk.inner.ui.startup;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.inner.base.BaseInfo;
import com.sdk.inner.base.LoginInfo;
import com.sdk.inner.data.DataUtils;
import com.sdk.inner.http.HttpResult;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.platform.ControlUI;
import com.sdk.inner.service.RequestService;
import com.sdk.inner.ui.BaseDialog;
import com.sdk.inner.ui.uiUtils;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * LOGIN: account, password and a login button; TIP: the account is not bound, and a button on to
 * the game. Either ends in a message to a LoginHandler: what 1 success, what 0 failure.
 */
public class LoginPage extends BaseDialog {
    final Activity activity;
    /**
     * Message of the last failure, written on the login thread before message 0 is sent.
     */
    String callbackData;
    private final ControlUI.LOGIN_TYPE type;
    private final BaseInfo info = ControlCenter.getInstance().getBaseInfo();
    private final Handler handler = new LoginHandler(this);

    public LoginPage(Activity activity, ControlUI.LOGIN_TYPE type) {
        super(TYPE.LOGIN, activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = uiUtils.createLayout(uiUtils.LAYOUT.NOTICE, activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        Button button = new Button(activity);
        if (type == ControlUI.LOGIN_TYPE.TIP) {
            TextView tip = new TextView(activity);
            tip.setText("您的账号尚未绑定，为了账号安全请尽快绑定");
            layout.addView(tip);
            button.setText("进入游戏");
            button.setOnClickListener(v -> {
                // Clears the tip flag on the current login before reporting success.
                info.login.tip = false;
                handler.sendEmptyMessage(1);
            });
        } else {
            EditText account = new EditText(activity);
            account.setHint("账号");
            EditText password = new EditText(activity);
            password.setHint("密码");
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Fills in the last login, so a returning player only has to press the button.
            if (info.login != null) {
                account.setText(info.login.account);
                password.setText(info.login.password);
            }
            layout.addView(account);
            layout.addView(password);
            button.setText("登录");
            button.setOnClickListener(v -> {
                String name = account.getText().toString();
                String pass = password.getText().toString();
                // The texts are read on the UI thread; the request runs on a new thread because
                // the call waits for the server's answer.
                new Thread(() -> login(name, pass)).start();
            });
        }
        layout.addView(button);
        setContentView(layout);
        setCancelable(false);
    }

    private void login(String account, String password) {
        HttpResult result = new RequestService().login(account, password);
        JSONObject data = result.data;
        // A missing body or any code other than 0 is a failure; a missing code reads as -1, so it
        // fails too.
        if (data == null || data.optInt("code", -1) != 0) {
            callbackData = data == null ? "网络连接出错" : data.optString("msg");
            handler.sendEmptyMessage(0);
            return;
        }
        // The tip flag comes from the answer, and a missing "tip" reads as false.
        info.login = new LoginInfo(account, password, data.optBoolean("tip"));
        // Drops any earlier entry for this account, so logging in again moves the account to the
        // end of the list instead of adding a duplicate.
        for (Iterator<LoginInfo> it = info.loginList.iterator(); it.hasNext(); ) {
            if (it.next().account.equals(account)) {
                it.remove();
            }
        }
        info.loginList.add(info.login);
        DataUtils.saveLoginList(activity, info.loginList);
        info.isBinding = data.optBoolean("isBinding");
        info.gSessionId = data.optString("sessionId");
        info.loginResult = data.toString();
        // The session fields are set before message 1 goes out, so the handler sees them filled.
        handler.sendEmptyMessage(1);
    }
}
