// Stand-in for Firebase Performance's app start trace and its synthetic lambda.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.v1.TraceMetric;

public class AppStartTrace {
    public static void a(AppStartTrace trace, TraceMetric.Builder metric) {
    }
}
