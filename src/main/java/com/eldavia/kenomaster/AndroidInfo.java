/*
 * Reports app identity and build values to the shared code from BuildConfig constants, and
 * supplies a per-device string from Android settings.
 */
package com.eldavia.kenomaster;

import android.provider.Settings;

public class AndroidInfo implements PlatformInfo {
    private final AndroidLauncher activity;

    public AndroidInfo(AndroidLauncher activity) {
        this.activity = activity;
    }

    @Override
    public String getPBESalt() {
        // Returns the device's ANDROID_ID from Settings.Secure, read through the application
        // context's content resolver, so the value differs from device to device.
        return Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAppId() {
        return BuildConfig.APPLICATION_ID;
    }

    @Override
    public String getBuildType() {
        return BuildConfig.BUILD_TYPE;
    }

    @Override
    public String getFlavor() {
        return "";
    }

    @Override
    public int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }
}
