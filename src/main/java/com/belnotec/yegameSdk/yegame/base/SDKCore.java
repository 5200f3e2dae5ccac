/*
 * Singleton facade the game calls: init builds the channel's plug-ins from the given activity, and
 * every account, pay and exit-check call afterwards goes straight to them. The game's listener is
 * stored in chinaImpl rather than here, since chinaImpl delivers the results. Lifecycle events
 * reach whatever callback chinaImpl holds at the moment of the call. Order ids and share requests
 * are answered locally.
 */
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
public class SDKCore {

    private static SDKCore instance;
    /**
     * Both stay null until init runs; every forwarding method below dereferences them, so init
     * must come first.
     */
    private IUser user;
    private IPay pay;

    public static SDKCore getInstance() {
        if (instance == null) {
            instance = new SDKCore();
        }
        return instance;
    }

    /**
     * Building the user plug-in inits the channel; the root flag and keys are not used.
     */
    public void init(Activity activity, Boolean isJudgeRoot, String secretKey, String checkKey) {
        user = new LLSdkUser(activity);
        pay = new LLSdkPay(activity);
    }

    public void login() { user.login(); }
    public void loginCustom(String loginParam) { user.loginCustom(loginParam); }
    public void logout() { user.logout(); }
    public void switchLogin() { user.switchLogin(); }
    public void submitExtraData(UserExtraData data) { user.submitExtraData(data); }
    public void exit() { user.exit(); }
    public void postGiftCode(String giftCode) { user.postGiftCode(giftCode); }
    public void realNameRegister() { user.realNameRegister(); }
    public void queryAntiAddiction() { user.queryAntiAddiction(); }
    /**
     * Only an "exit" answer from the user plug-in decides this; nothing is cached.
     */
    public boolean isSupportExit() { return user.isSupportMethod("exit"); }
    /**
     * isPay is not read; the call goes to the pay plug-in whatever its value.
     */
    public void pay(PayParams payParams, boolean isPay) { pay.pay(payParams); }

    public String order(OrderParams orderParams) {
        // Returns a fresh random UUID on every call without contacting a server; the order params
        // are not read, so two calls with equal params give different ids.
        return UUID.randomUUID().toString();
    }

    public void share(ShareParams shareParams) {
        LogUtil.i("share: not supported by this channel");
    }

    public void runOnMainThread(Runnable action) {
        // Posts even when already on the main thread, so the action runs after the current
        // message, never inline.
        new Handler(Looper.getMainLooper()).post(action);
    }

    public void setListener(BelnoTecListener listener) {
        chinaImpl.getInstance().setListener(listener);
    }

    private ActivityCallbackAdapter callback() {
        // Looked up on every call rather than cached, so a callback the channel sets later through
        // setActivityCallback takes effect at once; until then the default adapter does nothing.
        return chinaImpl.getInstance().getActivityCallback();
    }

    public void onStart() { callback().onStart(); }
    public void onPause() { callback().onPause(); }
    public void onResume() { callback().onResume(); }
    public void onStop() { callback().onStop(); }
    public void onDestroy() { callback().onDestroy(); }
    public void onRestart() { callback().onRestart(); }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { callback().onActivityResult(requestCode, resultCode, data); }
    public void onNewIntent(Intent intent) { callback().onNewIntent(intent); }
}
