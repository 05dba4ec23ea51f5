// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class fg {
    public static Object a(java.lang.ref.WeakReference<?> reference) {
        return null;
    }
}
