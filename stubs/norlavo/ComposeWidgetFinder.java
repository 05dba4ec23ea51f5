// Stand-in for PostHog's Compose mask finder (renamed package): flags on a node and its mask rectangle.
package norlavo;

import android.graphics.Rect;
import semantics.SemanticsNode;

public class ComposeWidgetFinder {
    public Config config;

    public static final class Config {
        public Logger logger;
        public Object replayConfig = new Object();
    }

    public interface Logger {
        void log(String message);
    }

    public static boolean hasFlag(SemanticsNode node, Object flag) {
        return node.config().props.contains(flag);
    }

    public static Rect toMaskRect(Rect bounds) {
        return new Rect(bounds);
    }
}
