// Stand-in for com.inmobi.media.G3_2: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class G3_2 {
    public static void a(G3_2 a, android.view.ViewGroup b, Uo c) {}
}
