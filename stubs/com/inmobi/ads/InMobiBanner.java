// Stands in for InMobi's banner view; its step a (R8-named) is not part of the program.
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner banner, byte[] response) {}
}
