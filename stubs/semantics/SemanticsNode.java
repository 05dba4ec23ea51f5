// Stand-in for Compose UI's SemanticsNode (renamed package): id, properties, bounds, children and layout node.
package semantics;

import android.graphics.Rect;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SemanticsNode {
    public int id;
    public final Config config = new Config();
    public final LayoutNode layoutNode = new LayoutNode();
    public final List<SemanticsNode> children = new ArrayList<>();
    public Rect bounds = new Rect();

    public Config config() {
        return config;
    }

    /**
     * Returns the stored bounds, unlike Compose, which derives them from layout coordinates.
     */
    public Rect boundsInRoot() {
        return bounds;
    }

    public static final class Config {
        public final Set<Object> props = new HashSet<>();
    }

    public static final class LayoutNode {
        public boolean isDetached;
    }
}
