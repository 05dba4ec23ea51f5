// Stand-in for myTracker's obfuscated event parameters; a type only.
package com.my.tracker.obfuscated;

public class p1_2 {
    public static class a_2 {
    }
}
