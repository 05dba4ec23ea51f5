// Stands in for a second copy of the DASH Representation (renamed): holds its segment index.
package dash;

import index.SegmentIndex;

public class DashRepresentation {
    private final SegmentIndex index;

    public DashRepresentation(SegmentIndex index) {
        this.index = index;
    }

    public SegmentIndex getIndex() {
        return index;
    }
}
