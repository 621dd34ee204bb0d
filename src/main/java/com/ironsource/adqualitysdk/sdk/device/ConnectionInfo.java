/*
 * Reads the active network from the system ConnectivityManager. It either reports that network's
 * type name, using the Context stored in ContextHolder, or adds the network's subtype and roaming
 * flag to a caller's JSON object, using a Context passed in.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionInfo {

    private static NetworkInfo getActiveNetwork(Context context) {
        return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    public static String getConnectionType() {
        // ContextHolder must have been constructed before this call, because the Context comes
        // from its static field.
        NetworkInfo network = getActiveNetwork(ContextHolder.getContext());
        // Returns "none" both when there is no active network and when one exists but is not
        // connected.
        return network != null && network.isConnected() ? network.getTypeName() : "none";
    }

    public static void addConnectionInfo(Context context, JSONObject json) throws JSONException {
        NetworkInfo network = getActiveNetwork(context);
        if (network != null) {
            json.put("subtype", network.getSubtypeName());
            json.put("roaming", network.isRoaming());
        }
    }
}
