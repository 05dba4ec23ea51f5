// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class vk {
    public static Object a(N2_2 value) {
        return null;
    }
}
