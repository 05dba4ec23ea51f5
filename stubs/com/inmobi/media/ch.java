// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class ch {
    public static Object a(String text) {
        return null;
    }
    public static Object b(String text) {
        return null;
    }
}
