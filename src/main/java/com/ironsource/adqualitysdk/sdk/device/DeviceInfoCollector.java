package com.ironsource.adqualitysdk.sdk.device;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    private Context context;
    private AppDataProvider dataProvider;

    private static int seed = 1;
    private static int counter = 0;

    public DeviceInfoCollector(Context context, AppDataProvider dataProvider) {
        this.context = context;
        this.dataProvider = dataProvider;
        new ContextHolder(context);
    }

    public JSONObject buildDeviceInfo(JSONObject device, boolean isLAT, boolean enhanced, boolean loadImages) throws JSONException {
        if (device == null) {
            device = new JSONObject();
            int step = seed + 63;
            counter = step % 128;
        }
        JSONObject result = JsonUtils.copyJson(device);
        result.put(decryptString("", KeyEvent.normalizeMetaState(0)).intern(), dataProvider.getAppKey());
        String userId = dataProvider.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            int step = seed + 31;
            counter = step % 128;
            result.put(decryptString("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), userId);
        }
        if (enhanced) {
            result.put(decryptKeyedString((byte) (Color.argb(0, 0, 0, 0) + 84), "", 5 - View.getDefaultSize(0, 0)).intern(), dataProvider.getAppVersion());
            result.put(decryptKeyedString((byte) (MotionEvent.axisFromString("") + 28), "", TextUtils.indexOf("", '0', 0, 0) + 4).intern(), dataProvider.getAppName());
            result.put(decryptString("", TextUtils.indexOf("", '0') + 1).intern(), dataProvider.getPackageName());
            result.put(decryptKeyedString((byte) (125 - Color.alpha(0)), "", Color.red(0) + 2).intern(), dataProvider.getInstallerName());
            float minVolume = AudioTrack.getMinVolume();
            result.put(decryptKeyedString((byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 126), "", 2 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), Calendar.getInstance().getTimeZone().getRawOffset() / 3.6E06);
            result.put(decryptString("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern(), IronSourceAdQuality.getSDKVersion());
            result.put(decryptKeyedString((byte) (26 - TextUtils.getOffsetAfter("", 0)), "", 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), ConnectionInfo.getConnectionType());
            result.put(decryptString("", TextUtils.indexOf("", "", 0)).intern(), Build.MODEL);
            result.put(decryptString("", -1 - TextUtils.indexOf("", '0', 0)).intern(), Build.MANUFACTURER);
            result.put(decryptKeyedString((byte) (102 - View.resolveSizeAndState(0, 0, 0)), "", android.os.Process.getGidForName("") + 9).intern(), decryptKeyedString((byte) (KeyEvent.getDeadChar(0, 0) + 50), "", View.MeasureSpec.getMode(0) + 7).intern());
            result.put(decryptKeyedString((byte) -TextUtils.lastIndexOf("", '0'), "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 3).intern(), ExtraInfoReader.getExtraValue());

            ConnectionInfo.addConnectionInfo(context, result);
            ExtraInfoReader.addNetworkInfo(context, result);
            ExtraInfoReader.addExtra(context, result, loadImages);
            ExtraInfoReader.addLocaleInfo(result);
            ExtraInfoReader.addTimeInfo(result);
            result.put(decryptString("", View.MeasureSpec.getSize(0)).intern(), isLAT);
            ExtraInfoReader.addBatteryInfo(context, result);
            ExtraInfoReader.addStorageInfo(result);
            try {
                JSONObject json = new JSONObject(dataProvider.getExtraJson());
                if (json.length() > 0) {
                    int step = seed + 113;
                    counter = step % 128;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    result.putOpt(decryptKeyedString((byte) (114 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), "", 3 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), json);
                }
            } catch (Exception err) {
                Logger.logError(decryptString("", TextUtils.indexOf("", '0') + 1).intern(), decryptString("", View.combineMeasuredStates(0, 0)).intern(), err);
            }
        }
        return result;
    }

    public final AppDataProvider getDataProvider() {
        int step = counter + 7;
        int next = seed = step % 128;
        AppDataProvider provider = dataProvider;
        int step2 = next + 35;
        counter = step2 % 128;
        if (step2 % 2 == 0) {
            return provider;
        }
        // Deliberately throws ArithmeticException on odd counter values
        int trap = 14 / 0;
        return provider;
    }
    private static char tableSide = '\u0004';
    private static long cipherKey = -2891859016554625732L;
    private static char[] charTable = new char[]{};

    private static String decryptString(String encrypted, int key) {
        char[] chars;
        if (encrypted == null) {
            chars = null;
        }
        else {
            chars = encrypted.toCharArray();
        }
        synchronized (CipherContext.LOCK) {
            final char[] transform = CipherContext.transform(DeviceInfoCollector.cipherKey, chars, key);
            for (CipherContext.index = 4; CipherContext.index < transform.length; ++CipherContext.index) {
                CipherContext.offset = CipherContext.index - 4;
                transform[CipherContext.index] = (char)(transform[CipherContext.index] ^ transform[CipherContext.index % 4] ^ CipherContext.offset * DeviceInfoCollector.cipherKey);
            }
            return new String(transform, 4, transform.length - 4);
        }
    }


    // Decodes character pairs through a square lookup table of side tableSide
    private static String decryptKeyedString(byte key, String encrypted, int len
    ) {
        char[] chars;
        if (encrypted == null) {
            chars = null;
        }
        else {
            chars = encrypted.toCharArray();
        }
        synchronized (CharCipher.LOCK) {
            final char[] charTable = DeviceInfoCollector.charTable;
            final char tableSide = DeviceInfoCollector.tableSide;
            final char[] decoded = new char[len];
            if (len % 2 != 0) {
                decoded[--len] = (char)(chars[len] - key);
            }
            if (len > 1) {
                for (CharCipher.position = 0; CharCipher.position < len; CharCipher.position += 2) {
                    CharCipher.charA = chars[CharCipher.position];
                    CharCipher.charB = chars[CharCipher.position + 1];
                    if (CharCipher.charA == CharCipher.charB) {
                        decoded[CharCipher.position] = (char)(CharCipher.charA - key);
                        decoded[CharCipher.position + 1] = (char)(CharCipher.charB - key);
                    }
                    else {
                        CharCipher.rowA = CharCipher.charA / tableSide;
                        CharCipher.colA = CharCipher.charA % tableSide;
                        CharCipher.rowB = CharCipher.charB / tableSide;
                        CharCipher.colB = CharCipher.charB % tableSide;
                        if (CharCipher.colA == CharCipher.colB) {
                            CharCipher.rowA = (CharCipher.rowA + tableSide - 1) % tableSide;
                            CharCipher.rowB = (CharCipher.rowB + tableSide - 1) % tableSide;
                            int indexA = CharCipher.rowA * tableSide + CharCipher.colA;
                            int indexB = CharCipher.rowB * tableSide + CharCipher.colB;
                            decoded[CharCipher.position] = charTable[indexA];
                            decoded[CharCipher.position + 1] = charTable[indexB];
                        }
                        else if (CharCipher.rowA == CharCipher.rowB) {
                            CharCipher.colA = (CharCipher.colA + tableSide - 1) % tableSide;
                            CharCipher.colB = (CharCipher.colB + tableSide - 1) % tableSide;
                            int indexA = CharCipher.rowA * tableSide + CharCipher.colA;
                            int indexB = CharCipher.rowB * tableSide + CharCipher.colB;
                            decoded[CharCipher.position] = charTable[indexA];
                            decoded[CharCipher.position + 1] = charTable[indexB];
                        }
                        else {
                            int indexA = CharCipher.rowA * tableSide + CharCipher.colB;
                            int indexB = CharCipher.rowB * tableSide + CharCipher.colA;
                            decoded[CharCipher.position] = charTable[indexA];
                            decoded[CharCipher.position + 1] = charTable[indexB];
                        }
                    }
                }
            }
            return new String(decoded);
        }
    }
}
