// Stands in for an R8-renamed androidx.fragment internal: its field f takes a container and what goes with it.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.HashMap;

public class m_2 {
    public final Effects f = new Effects();
    public boolean o;

    public static class Effects {
        public final HashMap<ViewGroup, Object> byContainer = new HashMap<>();

        public void c(ViewGroup container, Object value) {
            byContainer.put(container, value);
        }
    }
}
