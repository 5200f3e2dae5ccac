/*
 * Eager singleton holding the OS version, manufacturer and model that
 * RequestService.sendActivation posts; the setters replace the Build values.
 */
package com.sdk.inner.base;

import android.os.Build;

public class DeviceInfo {
    /**
     * Built when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final DeviceInfo instance = new DeviceInfo();
    // Known from the start: activation runs on its own thread, maybe before InitTask sets them.
    public String osVersion = Build.VERSION.RELEASE;
    public String manufacturer = Build.MANUFACTURER;
    public String model = Build.MODEL;

    public static DeviceInfo getInstance() {
        return instance;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
