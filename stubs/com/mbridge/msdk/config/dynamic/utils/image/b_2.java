// Stand-in for a Mintegral SDK internal (renamed b): an image helper and its lambda.
package com.mbridge.msdk.config.dynamic.utils.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 {
    public static void b(Bitmap[] bitmaps, ImageView view) {
    }
}
