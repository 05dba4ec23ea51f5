// Stand-in for Compose UI's RootForTest (renamed package): its semantics owner.
package rootview;

import android.content.Context;
import android.view.View;
import semantics.SemanticsNode;

public class SemanticsRootView extends View {
    public final Owner semanticsOwner = new Owner();

    public SemanticsRootView(Context context) {
        super(context);
    }

    public static final class Owner {
        public SemanticsNode rootNode = new SemanticsNode();
    }
}
