// Stand-in for the Facebook SDK's progress-reporting output stream and its synthetic lambda.
package com.facebook;

public class ProgressOutputStream {
    public static void a(GraphRequestBatch.Callback callback, ProgressOutputStream stream) {
    }
}
