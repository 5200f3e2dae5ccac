/*
 * Rebuilds each list on load and rewrites it whole on save, all in one private preferences file.
 * Entries are read back by array position, so save and load must keep the same index order.
 */
package com.sdk.inner.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.inner.base.ChannelInfo;
import com.sdk.inner.base.LoginInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Logins, channels and the UUID kept in SharedPreferences, each list as a JSON array of arrays.
 */
public class DataUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("inner_sdk", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as "[]", and unreadable text also gives an empty array, so loaders never
     * fail on a first run or on corrupt data.
     */
    private static JSONArray load(Context context, String key) {
        try {
            return new JSONArray(prefs(context).getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public static List<LoginInfo> loadLoginList(Activity activity) {
        List<LoginInfo> list = new ArrayList<>();
        JSONArray rows = load(activity, "logins");
        for (int i = 0; i < rows.length(); i++) {
            // Each row must be an array, as saveLoginList writes it; optBoolean gives false when
            // the tip entry is missing.
            JSONArray row = rows.optJSONArray(i);
            list.add(new LoginInfo(row.optString(0), row.optString(1), row.optBoolean(2)));
        }
        return list;
    }

    public static void saveLoginList(Context context, List<LoginInfo> list) {
        JSONArray rows = new JSONArray();
        for (LoginInfo login : list) {
            rows.put(new JSONArray().put(login.account).put(login.password).put(login.tip));
        }
        // apply writes to disk in the background, but a load right after already sees the new list
        // in memory.
        prefs(context).edit().putString("logins", rows.toString()).apply();
    }

    public static List<ChannelInfo> loadChannels(Context context) {
        List<ChannelInfo> list = new ArrayList<>();
        JSONArray rows = load(context, "channels");
        for (int i = 0; i < rows.length(); i++) {
            JSONArray row = rows.optJSONArray(i);
            list.add(new ChannelInfo(row.optString(0), row.optString(1)));
        }
        return list;
    }

    public static void saveChannels(Context context, List<ChannelInfo> list) {
        JSONArray rows = new JSONArray();
        for (ChannelInfo channel : list) {
            rows.put(new JSONArray().put(channel.getChannel()).put(channel.getPlatformChannel()));
        }
        prefs(context).edit().putString("channels", rows.toString()).apply();
    }

    public static String createUuid(Activity activity) {
        String uuid = prefs(activity).getString("uuid", null);
        // Generated once and stored; later calls return the stored value, so the UUID survives
        // restarts until app data is cleared.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(activity).edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
