// Stands in for an Appodeal internal (obfuscated); its work is not part of the program.
package com.appodeal.ads;

public class Q0_2 {
    public static Object a(org.json.JSONObject json) {
        return null;
    }
    public static Object b(org.json.JSONObject json) {
        return null;
    }
}
