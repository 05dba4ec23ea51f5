// Stand-in for media3's ListenerSet (renamed): the events sent, until it is released.
package common;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {
    public final List<Object[]> sent = new ArrayList<>();
    public boolean released;

    public void sendEvent(int eventId, Object event) {
        if (!released) sent.add(new Object[]{eventId, event});
    }

    public void release() {
        released = true;
    }
}
