// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.media;

public class F1_2 {
    public static Object a(com.google.android.gms.appset.AppSetIdInfo info) {
        return null;
    }
}
