/*
 * Values the platform reports: app id, build type, flavor, version, debug flag and a salt string.
 */
package com.eldavia.kenomaster;

public interface PlatformInfo {
    String getPBESalt();
    String getAppId();
    String getBuildType();
    String getFlavor();
    int getVersionCode();
    String getVersionName();
    boolean isDebug();
}
