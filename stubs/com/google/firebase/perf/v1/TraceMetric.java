// Stand-in for Firebase Performance's trace metric message.
package com.google.firebase.perf.v1;

public class TraceMetric {
    public static final class Builder {
    }
}
