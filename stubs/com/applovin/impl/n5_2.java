// Stand-in for an AppLovin SDK internal (obfuscated): its timed thread step (a) is not part of the program.
package com.applovin.impl;

public class n5_2 {
    public static void a(n5_2 target, Thread thread, long time) {
    }
}
