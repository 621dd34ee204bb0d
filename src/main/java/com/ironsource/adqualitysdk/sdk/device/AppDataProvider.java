/*
 * Keeps the app key, user id and extra JSON string given at construction, and answers questions
 * about the running app's own package by asking the Context and its PackageManager on every call,
 * so nothing but the four constructor values is cached.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppDataProvider {

    private Context context;
    private String appKey;
    private String userId;
    private String extraJson;

    public AppDataProvider(Context context, String appKey, String userId, String extraJson) {
        this.context = context;
        this.appKey = appKey;
        this.userId = userId;
        this.extraJson = extraJson;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getAppVersion() {
        // Looks up this app's own package with flags 0, and returns null instead of throwing when
        // the package manager reports the package as not found.
        try {
            return context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException err) {
            return null;
        }
    }

    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getInstallerName() {
        return context.getPackageManager().getInstallerPackageName(getPackageName());
    }
}
