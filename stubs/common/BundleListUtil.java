// Stand-in for a media3 (ExoPlayer) class, renamed (BundleCollectionUtil): items read from a list of bundles.
package common;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import media.Bundleable;
import media.BundleableCreator;

public final class BundleListUtil {
    public static <T extends Bundleable> List<T> fromBundleList(BundleableCreator<T> creator, List<Bundle> bundles) {
        List<T> items = new ArrayList<>();
        for (Bundle bundle : bundles) items.add(creator.fromBundle(bundle));
        return items;
    }
}
