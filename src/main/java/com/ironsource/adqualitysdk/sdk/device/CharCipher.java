package com.ironsource.adqualitysdk.sdk.device;

// The lock and the cells that DeviceInfoCollector.decryptKeyedString works in.
class CharCipher {

    /**
     * The static cells below are shared by every caller, so touch them only while holding LOCK.
     */
    static final Object LOCK = new Object();

    static int position;
    static int charA;
    static int charB;
    static int rowA;
    static int colA;
    static int rowB;
    static int colB;
}
