// Stand-in for a media3 (ExoPlayer) class, renamed: a group of metadata entries.
package metadata;

import java.util.List;

public final class EntryGroup {
    public List<Object> entries;
}
