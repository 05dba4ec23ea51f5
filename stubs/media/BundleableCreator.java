// Stand-in for a media3 (ExoPlayer) class, renamed: makes an object from a Bundle.
package media;

import android.os.Bundle;

public interface BundleableCreator<T extends Bundleable> {
    T fromBundle(Bundle bundle);
}
