/*
 * Static helpers that each read one group of device facts from Android services or the JVM and
 * write them into the caller's JSONObject under fixed keys, overwriting earlier values;
 * getExtraValue instead returns the Android release string. The helpers share no state, so they
 * can be called in any order.
 */
package com.ironsource.adqualitysdk.sdk.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraInfoReader {

    public static String getExtraValue() {
        return Build.VERSION.RELEASE;
    }

    public static void addNetworkInfo(Context context, JSONObject json) throws JSONException {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        json.put("carrier", telephony.getNetworkOperatorName());
        json.put("operator", telephony.getNetworkOperator());
    }

    public static void addExtra(Context context, JSONObject json, boolean loadImages) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("width", metrics.widthPixels);
        json.put("height", metrics.heightPixels);
        json.put("density", metrics.density);
        // loadImages is echoed from the argument and is not read from the device.
        json.put("loadImages", loadImages);
    }

    public static void addLocaleInfo(JSONObject json) throws JSONException {
        Locale locale = Locale.getDefault();
        json.put("language", locale.getLanguage());
        json.put("country", locale.getCountry());
    }

    public static void addTimeInfo(JSONObject json) throws JSONException {
        // Milliseconds since the epoch, taken at the moment of the call.
        json.put("time", System.currentTimeMillis());
        json.put("timeZone", TimeZone.getDefault().getID());
    }

    public static void addBatteryInfo(Context context, JSONObject json) throws JSONException {
        // Registering a null receiver only returns the last sticky battery broadcast and
        // subscribes to nothing; null means none has been sent, and then no keys are added.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Integer division gives a whole percentage, so level 30 on scale 60 gives 3000 / 60 =
            // 50, while a missing level with the default scale gives -1 * 100 / 100 = -1.
            json.put("battery", level * 100 / scale);
            // A full battery also counts as charging.
            json.put("charging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
        }
    }

    public static void addStorageInfo(JSONObject json) throws JSONException {
        File data = Environment.getDataDirectory();
        json.put("freeBytes", data.getFreeSpace());
        json.put("totalBytes", data.getTotalSpace());
    }
}
