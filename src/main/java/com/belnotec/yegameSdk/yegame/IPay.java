/*
 * Payment plug-in that SDKCore calls; the channel supplies the implementation.
 */
package com.belnotec.yegameSdk.yegame;

import com.belnotec.yegameSdk.yegame.param.PayParams;

public interface IPay {

    void pay(PayParams data);
    boolean isSupportMethod(String method);
}
