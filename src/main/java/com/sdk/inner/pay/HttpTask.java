/*
 * onStart runs on the main thread before the request, and onSuccess runs after it with whatever
 * request returned, null included.
 */
package com.sdk.inner.pay;

import android.os.AsyncTask;

import com.sdk.inner.http.HttpResult;

/**
 * Runs the callback's request off the main thread and hands its result back on the main thread.
 */
class HttpTask extends AsyncTask<Void, Integer, HttpResult> {
    private final HttpCallback callback;

    HttpTask(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected HttpResult doInBackground(Void... params) {
        return callback.request();
    }

    @Override
    protected void onPostExecute(HttpResult result) {
        callback.onSuccess(result);
    }
}
