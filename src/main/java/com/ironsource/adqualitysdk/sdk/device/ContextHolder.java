/*
 * Stores the passed Context's application context in a static field for static helpers, and each
 * new instance replaces it.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.content.Context;

public class ContextHolder {

    private static Context appContext;

    public ContextHolder(Context context) {
        appContext = context.getApplicationContext();
    }

    static Context getContext() {
        return appContext;
    }
}
