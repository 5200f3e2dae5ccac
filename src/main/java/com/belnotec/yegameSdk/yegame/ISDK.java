/*
 * One interface for every SDK call a game can make, from init through account, payment, reporting,
 * sharing, real-name and anti-addiction checks to exit; IUser and IPay split the same calls
 * between two plug-ins.
 */
package com.belnotec.yegameSdk.yegame;

import android.content.Context;

import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;

public interface ISDK {

    void init(Context context);
    void login();
    void loginCustom(String customParams);
    void switchLogin();
    void logout();
    void pay(PayParams payParams);
    void submitExtendData(UserExtraData extendData);
    void showAccountCenter();
    void postGiftCode(String giftCode);
    void share(ShareParams shareParams);
    void realNameRegister();
    void queryAntiAddiction();
    void exit();
}
