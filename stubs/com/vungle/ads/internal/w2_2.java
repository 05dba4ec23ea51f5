// Stand-in for com.vungle.ads.internal.w2_2: part of the Vungle SDK, with only the members that the project code calls.
package com.vungle.ads.internal;

public class w2_2 {
    public static void a(w2_2 a, android.content.Context b, String c, kotlin.Lazy<?> d) {}
}
