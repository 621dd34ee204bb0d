package com.ironsource.adqualitysdk.sdk;

public class IronSourceAdQuality {

    // The same as the version in pom.xml
    private static final String SDK_VERSION = "1.0.0";

    /**
     * The value is fixed in code and is not read from the build at runtime.
     */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
