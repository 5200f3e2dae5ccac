/*
 * Builds a JSON body for each platform endpoint and sends it through post, which adds the shared
 * app, device and session fields. It then posts to serverUrl plus the path and parses the JSON
 * reply.
 */
package com.sdk.inner.service;

import com.sdk.inner.base.BaseInfo;
import com.sdk.inner.base.DeviceInfo;
import com.sdk.inner.http.HttpResult;
import com.sdk.inner.platform.ControlCenter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Calls to the platform's server; each one blocks, so callers run it off the main thread.
 */
public class RequestService {
    /**
     * The shared BaseInfo object itself, so changes made after construction are seen by later
     * requests.
     */
    private final BaseInfo info = ControlCenter.getInstance().getBaseInfo();

    static JSONObject body(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        // Takes key and value in turn: body("a","1","b","2") gives {"a":"1","b":"2"}; an odd count
        // throws, and a repeated key keeps its last value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new JSONObject(map);
    }

    public void requestChannel() {
        JSONObject data = post("channel", body("channel", info.gChannnel)).data;
        if (data != null) {
            // Only a successful reply changes platformChannel; the request itself carries the
            // previous value, added by post.
            info.platformChannel = data.optString("platformChannel");
        }
    }

    public void sendActivation() {
        DeviceInfo device = DeviceInfo.getInstance();
        post("activate", body("osVersion", device.osVersion, "manufacturer", device.manufacturer, "model", device.model));
    }

    public HttpResult login(String account, String password) {
        return post("login", body("account", account, "password", password));
    }

    public HttpResult notice() {
        return post("notice", new JSONObject());
    }

    public HttpResult order(String orderParam) {
        try {
            // orderParam must be JSON object text; otherwise no request is sent and an empty
            // result comes back.
            return post("order", new JSONObject(orderParam));
        } catch (JSONException e) {
            e.printStackTrace();
            return new HttpResult();
        }
    }

    public HttpResult queryOrder(String orderId) {
        return post("query", body("orderId", orderId));
    }

    // POSTs body (with the app, device and session added) as JSON; data stays null on any failure.
    public HttpResult post(String path, JSONObject body) {
        HttpResult result = new HttpResult();
        try {
            // Writes into the caller's JSONObject, and a null value removes its key instead of
            // sending null.
            body.put("appId", info.gAppId).put("uuid", info.UUID).put("sessionId", info.gSessionId)
                    .put("platformChannel", info.platformChannel);
            // The path is appended directly, so serverUrl must end with the separator.
            HttpURLConnection connection = (HttpURLConnection) new URL(info.serverUrl + path).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status, an empty body or a reply that is not JSON throws here and leaves
            // data null; the \\A delimiter reads the whole stream as one token.
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                result.data = new JSONObject(scanner.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
