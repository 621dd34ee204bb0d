package com.ironsource.adqualitysdk.sdk.device;

// Stand-in: the key transform of DeviceInfoCollector.decryptString is not written here,
// as its strings stay hidden. transform decodes nothing: it hands back the characters it is given.
class CipherContext {

    static final Object LOCK = new Object();

    static int index;
    static int offset;

    /**
     * Returns the same array it is given; key and seed are not used.
     */
    static char[] transform(long key, char[] chars, int seed) {
        return chars;
    }
}
