/*
 * Adapts IPay by handing each pay request to the shared LLsdkSDK singleton, and answers true for
 * any method name it is asked about.
 */
package com.belnotec.channel.liulian;

import android.app.Activity;

import com.belnotec.yegameSdk.yegame.IPay;
import com.belnotec.yegameSdk.yegame.param.PayParams;

public class LLSdkPay implements IPay {


    public LLSdkPay(Activity activity){

    }

    @Override
    public void pay(PayParams data) {
        LLsdkSDK.getInstance().pay(data);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }
}
