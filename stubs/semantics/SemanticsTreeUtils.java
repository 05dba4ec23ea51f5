// Stand-in for Compose UI's semantics tree walk (renamed package).
package semantics;

import java.util.Map;

public final class SemanticsTreeUtils {
    public static SemanticsNode createNode(SemanticsNode root, boolean mergingEnabled) {
        return root;
    }

    public static void collectNodes(Map<Integer, SemanticsNode> nodes, SemanticsNode node) {
        nodes.put(node.id, node);
        for (SemanticsNode child : node.children) collectNodes(nodes, child);
    }
}
