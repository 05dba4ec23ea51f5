// Stand-in for a CameraX encoder-internal holder (renamed) of session listeners and completers.
package encoder;

import androidx.concurrent.futures.k_2;

import java.util.HashSet;
import java.util.Set;

public final class AdSession {
    public final Set<SessionListener> listeners = new HashSet<>();
    public final Set<k_2> completers = new HashSet<>();
}
