// Stand-in for the Facebook SDK's batch of graph requests.
package com.facebook;

public class GraphRequestBatch {
    public interface Callback {
    }
}
