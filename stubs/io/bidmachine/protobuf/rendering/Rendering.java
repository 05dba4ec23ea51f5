// Stand-in for BidMachine's rendering protobuf: the two enums that are named.
package io.bidmachine.protobuf.rendering;

public final class Rendering {
    public static final class Image {
        public enum ScaleType { FIT, FILL }
    }

    public static final class Phase {
        public static final class Event {
            public static final class Task {
                public enum TaskName { SHOW, HIDE }
            }
        }
    }
}
