// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class l6_2 {
    public static Object a(int value) {
        return null;
    }
}
