// Stands in for Appodeal's ExtraData helper (obfuscated member); its work is not part of the program.
package com.appodeal.ads;

public class ExtraData {
    public static Object a(com.appodeal.ads.ext.JsonObjectBuilder builder) {
        return null;
    }
}
