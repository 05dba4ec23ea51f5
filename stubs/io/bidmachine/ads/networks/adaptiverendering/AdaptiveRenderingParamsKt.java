// Stand-in for BidMachine's adaptive-rendering name lookups: the enum constant's name.
package io.bidmachine.ads.networks.adaptiverendering;

import io.bidmachine.protobuf.rendering.Rendering;

public final class AdaptiveRenderingParamsKt {
    public static Object g(Rendering.Image.ScaleType type) {
        return type == null ? null : type.name();
    }

    public static Object b(Rendering.Phase.Event.Task.TaskName name) {
        return name == null ? null : name.name();
    }
}
