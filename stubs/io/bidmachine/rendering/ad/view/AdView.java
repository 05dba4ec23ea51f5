// Stand-in for the ad SDK's ad view: its deferred calls do nothing here.
package io.bidmachine.rendering.ad.view;

public class AdView {
    public static void k(AdView p0, io.bidmachine.rendering.model.PrivacySheetParams p1) {
    }

    public static void n(AdView p0, io.bidmachine.util.SystemComponent p1) {
    }

    public static void o(AdView p0, io.bidmachine.rendering.model.BrokenCreativeEvent p1) {
    }
}
