/*
 * Sets up SDK state on whatever thread runs it and reports completion with host.finishInit(1). It
 * stores the app id and key, loads ImageCache and the saved login list, and clears the session id.
 * It then records the OS version, manufacturer and model in DeviceInfo, calls host.readConfig, and
 * reconciles the saved channel list with host.info.gChannnel before finishing.
 */
package com.sdk.inner.ui.startup;

import android.content.Context;
import android.os.Build;

import com.sdk.inner.base.ChannelInfo;
import com.sdk.inner.base.DeviceInfo;
import com.sdk.inner.data.DataUtils;
import com.sdk.inner.ui.ImageCache;

import java.util.List;

class InitTask implements Runnable {
    final String appId;

    final String appKey;
    final StartupActivity host;
    final Context context;

    InitTask(StartupActivity startup, String appId, String appKey, final Context context) {
        this.host = startup;
        this.appId = appId;
        this.appKey = appKey;
        this.context = context;
    }

    @Override
    public void run() {
        this.host.info.gAppId = this.appId;
        this.host.info.gAppKey = this.appKey;
        ImageCache.load(this.host.activity);
        this.host.info.loginList = DataUtils.loadLoginList(this.host.activity);
        // The last saved login becomes current: with three entries, index 2 is used. A null or
        // empty list leaves login as it was.
        if (this.host.info.loginList != null && this.host.info.loginList.size() > 0) {
            this.host.info.login = this.host.info.loginList.get(this.host.info.loginList.size() - 1);
        }
        this.host.info.gSessionId = null;
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setManufacturer(Build.MANUFACTURER);
        deviceInfo.setModel(Build.MODEL);
        // readConfig runs before the channel block, which reads host.info.gChannnel and
        // platformChannel.
        this.host.readConfig();
        // Only entry 0 is compared with the current channel. An empty list requests the channel
        // and adds entry 0; a mismatch requests it again and replaces entry 0.
        List<ChannelInfo> chs = DataUtils.loadChannels(this.context);
        if (chs.size() <= 0) {
            new com.sdk.inner.service.RequestService().requestChannel();
            chs.add(new ChannelInfo(this.host.info.gChannnel, this.host.info.platformChannel));
            DataUtils.saveChannels(this.context, chs);
        } else if (0 < chs.size()) {
            if (chs.get(0).getChannel().equals(this.host.info.gChannnel)) {
                // A saved channel that matches supplies platformChannel without sending a request.
                this.host.info.platformChannel = chs.get(0).getPlatformChannel();
            } else {
                new com.sdk.inner.service.RequestService().requestChannel();
                chs.set(0, new ChannelInfo(this.host.info.gChannnel, this.host.info.platformChannel));
                DataUtils.saveChannels(this.context, chs);
            }
        }
        this.host.finishInit(1);
    }
}
