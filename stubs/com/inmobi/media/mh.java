// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class mh {
    public static Object a(nh value) {
        return null;
    }
}
