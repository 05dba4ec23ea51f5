// Stands in for a Vungle internal (obfuscated); its work is not part of the program.
package com.vungle.ads.internal.util;

import android.graphics.Bitmap;

public class i_2 {
    public static void a(j_2 target, Bitmap bitmap, int code) {
    }
}
