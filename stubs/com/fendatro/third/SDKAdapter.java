// Stand-in for the fendatro host framework's base of third-party SDK plug-ins.
package com.fendatro.third;

import com.fendatro.PayParams;
import com.fendatro.UserExtraData;

public abstract class SDKAdapter {

    protected SDKState state;
    public abstract void init();
    public abstract void login();
    public abstract void logout();
    public abstract void exit();
    public abstract void pay(PayParams param);
    protected abstract void submitExtraData(UserExtraData data);
}
