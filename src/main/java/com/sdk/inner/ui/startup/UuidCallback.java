/*
 * Handles the OAID result: a non-empty OAID becomes info.UUID, otherwise DataUtils creates one.
 * Initialisation then starts with the owner's app id and key.
 */
package com.sdk.inner.ui.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sdk.inner.data.DataUtils;
import com.sdk.inner.oaid.OaidListener;

class UuidCallback implements OaidListener {
    final StartupActivity owner;

    UuidCallback(final StartupActivity startup) {
        this.owner = startup;
    }

    @Override
    public void onOaidResult(@NonNull final String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            this.owner.info.UUID = oaid;
        } else {
            this.owner.info.UUID = DataUtils.createUuid(this.owner.activity);
        }
        this.owner.startInit(this.owner.activity, this.owner.appId, this.owner.appKey);
        SharedPreferences preferences = this.owner.activity.getSharedPreferences(this.owner.activity.getPackageName(), Context.MODE_PRIVATE);
        // FIRST defaults to true in preferences named after the package. On that first run,
        // activation is sent on a new thread and the flag is committed as false at once, without
        // waiting for the request.
        final boolean isFirst = preferences.getBoolean("FIRST", true);
        if (isFirst) {
            new Thread(new ServiceRunnable(this)).start();
            preferences.edit().putBoolean("FIRST", false).commit();
        }
    }
}
