// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class gf {
    public static Object a(java.util.Map.Entry<?, ?> entry) {
        return null;
    }
}
