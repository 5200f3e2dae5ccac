/*
 * One saved account; DataUtils stores account, password and tip in that order and reads them back
 * by position.
 */
package com.sdk.inner.base;

public class LoginInfo {
    public String account;
    public String password;
    public boolean tip;

    public LoginInfo(String account, String password, boolean tip) {
        this.account = account;
        this.password = password;
        this.tip = tip;
    }

    public boolean isTip() {
        return tip;
    }
}
