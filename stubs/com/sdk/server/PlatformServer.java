// Stand-in for the platform's server: channels, activation, login, notice, orders and roles, in memory on 127.0.0.1.
package com.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlatformServer {
    // Every request body, with its endpoint added as "path".
    public final List<JSONObject> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> channels = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    // order id -> paid
    private final Map<String, Boolean> orders = new HashMap<>();
    private final String notice;
    private final HttpServer server;

    public PlatformServer(int port, String notice) throws IOException {
        this.notice = notice;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        try {
            JSONObject in = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            received.add(in.put("path", endpoint));
            JSONObject out;
            switch (endpoint) {
                case "channel": out = channel(in); break;
                case "activate": out = answer(0, "ok"); break;
                case "login": out = login(in); break;
                case "notice": out = answer(0, "ok").put("content", notice); break;
                case "order": out = order(in); break;
                case "query": out = answer(0, "ok").put("status", Boolean.TRUE.equals(orders.get(in.optString("orderId"))) ? 1 : 0); break;
                case "role": out = answer(0, "ok"); break;
                default: out = answer(404, "unknown endpoint");
            }
            answer = out.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    // Only a test's own call marks an order paid.
    public void markPaid(String orderId) {
        orders.put(orderId, true);
    }

    private JSONObject order(JSONObject in) throws JSONException {
        String orderId = in.optString("orderId");
        if (orderId.isEmpty()) {
            return answer(3, "订单号不能为空");
        }
        orders.putIfAbsent(orderId, false);
        return answer(0, "ok").put("orderId", orderId)
                .put("payString", "out_trade_no=" + orderId + "&subject=" + in.optString("productName") + "&total_amount=" + in.optDouble("price"));
    }

    private static JSONObject answer(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    private JSONObject channel(JSONObject in) throws JSONException {
        String platformChannel = channels.computeIfAbsent(in.optString("channel"), c -> "p" + (channels.size() + 1));
        return answer(0, "ok").put("platformChannel", platformChannel);
    }

    // An unknown account is registered and gets the tip; a known one must give its password.
    private JSONObject login(JSONObject in) throws JSONException {
        String account = in.optString("account");
        String password = in.optString("password");
        if (account.isEmpty() || password.isEmpty()) {
            return answer(2, "账号或密码不能为空");
        }
        String known = passwords.putIfAbsent(account, password);
        if (known != null && !known.equals(password)) {
            return answer(1, "密码错误");
        }
        return answer(0, "ok").put("uid", "u_" + account).put("sessionId", UUID.randomUUID().toString())
                .put("isBinding", false).put("tip", known == null);
    }
}
