// Stand-in for myTracker's obfuscated timing sink: its work is not part of the program.
package com.my.tracker.obfuscated;

public class j2_2 {
    public static void c(j2_2 target, b3_2 event, long start, long end) {
    }
}
