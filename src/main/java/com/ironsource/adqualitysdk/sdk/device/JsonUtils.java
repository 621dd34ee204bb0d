/*
 * Makes an independent deep copy of a JSONObject by writing it out as text and parsing that text
 * back.
 */
package com.ironsource.adqualitysdk.sdk.device;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static JSONObject copyJson(JSONObject json) throws JSONException {
        return new JSONObject(json.toString());
    }
}
