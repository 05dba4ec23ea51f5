// Stand-in for a Pangle SDK internal (obfuscated): its timed runnable step (a) is not part of the program.
package com.bytedance.sdk.component.wu.fm;

public class ajl {
    public static void a(ajl target, Runnable runnable, long time) {
    }
}
