// Stands in for an Appodeal internal (obfuscated); its work is not part of the program.
package com.appodeal.ads;

public class j2_2 {
    public static Object a(com.appodeal.ads.ext.JsonObjectBuilder builder) {
        return null;
    }
}
