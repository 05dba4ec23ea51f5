// Stand-in for CameraX's observable observer (renamed): receives each new value.
package observe;

import state.ValueHolder;

public interface ValueCodec {
    void update(ValueHolder value);
}
