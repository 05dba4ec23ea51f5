// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class xi {
    public static Object a(Fi value) {
        return null;
    }
    public static Object b(Fi value) {
        return null;
    }
    public static Object c(Fi value) {
        return null;
    }
    public static Object a(org.json.JSONObject json) {
        return null;
    }
    public static Object a(xi target, boolean value) {
        return null;
    }
}
