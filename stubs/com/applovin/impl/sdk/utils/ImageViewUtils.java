// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void b(String a, com.applovin.impl.sdk.l_2 b, android.widget.ImageView c, android.net.Uri d) {}
}
