// Stands in for media3's DASH Representation (renamed): holds its segment index.
package manifest;

import index.SegmentIndex;

public class Representation {
    private final SegmentIndex index;

    public Representation(SegmentIndex index) {
        this.index = index;
    }

    public SegmentIndex getIndex() {
        return index;
    }
}
