// Stand-in for the ad SDK's obfuscated view: its deferred call does nothing here.
package io.bidmachine.rendering.internal.view;

public class f_2 {
    public static void h(f_2 p0, io.bidmachine.rendering.model.BrokenCreativeEvent p1) {
    }
}
