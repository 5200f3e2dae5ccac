/*
 * Callback that receives an OAID string once one is obtained.
 */
package com.sdk.inner.oaid;

public interface OaidListener {
    void onOaidResult(String oaid);
}
