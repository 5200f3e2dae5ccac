/*
 * Steps HttpTask calls: onStart, then request in background, then onSuccess.
 */
package com.sdk.inner.pay;

import com.sdk.inner.http.HttpResult;

interface HttpCallback {
    void onStart();

    HttpResult request();

    void onProgress(int progress);

    void onSuccess(HttpResult httpResult);
}
