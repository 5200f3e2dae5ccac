/*
 * Holds the values that UuidCallback and InitTask are given through this object. start reads the
 * manifest meta-data into BaseInfo, shows the loading dialog and hands itself to OaidService's
 * callback. startInit runs InitTask on a new thread, and finishInit closes the loading dialog and
 * reports the code to ControlCenter on the UI thread.
 */
package com.sdk.inner.ui.startup;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.sdk.device.OaidService;
import com.sdk.inner.base.BaseInfo;
import com.sdk.inner.platform.ControlCenter;
import com.sdk.inner.platform.ControlUI;

/**
 * Starts the SDK: a loading dialog, the UUID, then InitTask on its own thread.
 */
public class StartupActivity {
    final BaseInfo info = ControlCenter.getInstance().getBaseInfo();
    final Activity activity;
    final String appId;
    final String appKey;
    /**
     * Set by start, so finishInit needs start to have run first.
     */
    private LoadingDialog loading;

    public StartupActivity(Activity activity, String appId, String appKey) {
        this.activity = activity;
        this.appId = appId;
        this.appKey = appKey;
    }

    public void start() {
        // UuidCallback's activation thread may run before InitTask, so the server URL is read now.
        readConfig();
        loading = ControlUI.getInstance().showLoading(activity, "正在初始化", "请稍候...");
        OaidService.getOaid(activity, new UuidCallback(this));
    }

    void startInit(Activity activity, String appId, String appKey) {
        new Thread(new InitTask(this, appId, appKey, activity)).start();
    }

    void readConfig() {
        try {
            Bundle meta = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A key that is not in the meta-data gives null.
            info.gChannnel = meta.getString("SDK_CHANNEL");
            info.serverUrl = meta.getString("SDK_SERVER_URL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    void finishInit(final int code) {
        // Called on the caller's thread before the switch to the UI thread, so any wait it makes
        // does not hold the UI thread.
        loading.ensureMinDuration();
        activity.runOnUiThread(() -> {
            ControlUI.getInstance().dismissLoading();
            ControlCenter.getInstance().onResult(code, "初始化完成");
        });
    }
}
