package com.belnotec.yegameSdk.yegame.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.belnotec.channel.liulian.LLSdkPay;
import com.belnotec.channel.liulian.LLSdkUser;
import com.belnotec.yegameSdk.BelnoTecListener;
import com.belnotec.yegameSdk.yegame.ActivityCallbackAdapter;
import com.belnotec.yegameSdk.yegame.IPay;
import com.belnotec.yegameSdk.yegame.IUser;
import com.belnotec.yegameSdk.yegame.chinaImpl;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.OrderParams;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

import java.util.UUID;

/**
 * Account calls go to the IUser plug-in, pay to the IPay plug-in, lifecycle events to the activity
 * callback the channel gave chinaImpl.
 */
public class a_2 {

    private static a_2 instance;
    private IUser user;
    private IPay pay;

    public static a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /**
     * Building the user plug-in inits the channel; the root flag and keys are not used.
     */
    public void a(Activity activity, Boolean isJudgeRoot, String secretKey, String checkKey) {
        user = new LLSdkUser(activity);
        pay = new LLSdkPay(activity);
    }

    public void b() { user.login(); }
    public void a(String loginParam) { user.loginCustom(loginParam); }
    public void d() { user.logout(); }
    public void c() { user.switchLogin(); }
    public void a(UserExtraData data) { user.submitExtraData(data); }
    public void l() { user.exit(); }
    public void b(String giftCode) { user.postGiftCode(giftCode); }
    public void m() { user.realNameRegister(); }
    public void n() { user.queryAntiAddiction(); }
    public boolean e() { return user.isSupportMethod("exit"); }
    public void a(PayParams payParams, boolean isPay) { pay.pay(payParams); }

    public String a(OrderParams orderParams) {
        return UUID.randomUUID().toString();
    }

    public void a(ShareParams shareParams) {
        LogUtil.i("share: not supported by this channel");
    }

    public void a(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public void a(BelnoTecListener listener) {
        chinaImpl.getInstance().setListener(listener);
    }

    private ActivityCallbackAdapter callback() {
        return chinaImpl.getInstance().getActivityCallback();
    }

    public void f() { callback().onStart(); }
    public void g() { callback().onPause(); }
    public void h() { callback().onResume(); }
    public void i() { callback().onStop(); }
    public void j() { callback().onDestroy(); }
    public void k() { callback().onRestart(); }
    public void a(int requestCode, int resultCode, Intent data) { callback().onActivityResult(requestCode, resultCode, data); }
    public void a(Intent intent) { callback().onNewIntent(intent); }
}
