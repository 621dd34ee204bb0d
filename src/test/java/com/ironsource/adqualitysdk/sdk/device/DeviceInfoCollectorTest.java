/*
 * Robolectric tests for the device helpers, run against the test Application. They check that the
 * collector keeps its provider, that package data is read from a shadow-installed package, and
 * that connection and battery data follow the shadowed system services as their state is changed
 * during a test.
 */
package com.ironsource.adqualitysdk.sdk.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.BatteryManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void collectorRegistersContextAndKeepsProvider() {
        AppDataProvider provider = new AppDataProvider(app, "key", "", null);
        DeviceInfoCollector collector = new DeviceInfoCollector(app, provider);
        // Expects that constructing the collector makes ConnectionInfo's static Context available,
        // so the connection type matches the active network's type name.
        assertEquals(connectivity().getActiveNetworkInfo().getTypeName(), ConnectionInfo.getConnectionType());
        assertSame(provider, collector.getDataProvider());
        // Called a second time to check that the same provider instance comes back on each call.
        assertSame(provider, collector.getDataProvider());
    }

    @Test
    public void providerReadsOwnPackage() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = "2.5";
        // Installs the edited package info through the shadow so that getAppVersion sees the
        // version name set above.
        shadowOf(app.getPackageManager()).installPackage(info);
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "store");
        AppDataProvider provider = new AppDataProvider(app, "key", "user", null);
        assertEquals(app.getPackageName(), provider.getPackageName());
        assertEquals("2.5", provider.getAppVersion());
        assertEquals(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(), provider.getAppName());
        assertEquals("store", provider.getInstallerName());
    }

    @Test
    public void connectionInfoFollowsActiveNetwork() throws Exception {
        new ContextHolder(app);
        JSONObject json = new JSONObject();
        ConnectionInfo.addConnectionInfo(app, json);
        // The test expects a default active network here, so the roaming flag is written.
        assertEquals(connectivity().getActiveNetworkInfo().isRoaming(), json.getBoolean("roaming"));
        // Clearing the active network sends both getConnectionType and addConnectionInfo down
        // their no-network branch.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        assertEquals("none", ConnectionInfo.getConnectionType());
        json = new JSONObject();
        ConnectionInfo.addConnectionInfo(app, json);
        // With no network, no keys are added at all.
        assertEquals(0, json.length());
    }

    @Test
    public void batteryComesFromStickyIntent() throws Exception {
        JSONObject json = new JSONObject();
        ExtraInfoReader.addBatteryInfo(app, json);
        // Before any sticky broadcast, registerReceiver returns null and nothing is added.
        assertFalse(json.has("battery"));
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 30)
                .putExtra(BatteryManager.EXTRA_SCALE, 60)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        ExtraInfoReader.addBatteryInfo(app, json);
        // 30 * 100 / 60 = 50.
        assertEquals(50, json.getInt("battery"));
        assertTrue(json.getBoolean("charging"));
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
