// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class z7_2 {
    public static Object a(xi value) {
        return null;
    }
    public static Object a(Tf target, xi value) {
        return null;
    }
}
