// Stand-in for com.inmobi.media.Sj: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class Sj {
    public static void a(Vj a, android.widget.ImageView b, kotlin.Pair<?, ?> c) {}
}
