// Stand-in for a CameraX observable (renamed) with its observers.
package encoder;

import java.util.HashSet;
import java.util.Set;

import observe.ValueCodec;

public final class BooleanRecord {
    public final Set<ValueCodec> observers = new HashSet<>();
}
