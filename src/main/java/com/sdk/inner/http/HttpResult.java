/*
 * Holder for one server response, filled by RequestService.post.
 */
package com.sdk.inner.http;

import org.json.JSONObject;

public class HttpResult {
    // The server's answer; null when the request failed.
    public JSONObject data;
}
