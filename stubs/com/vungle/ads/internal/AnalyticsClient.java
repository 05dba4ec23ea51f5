// Stand-in for Vungle's analytics client: its metric upload is not part of the program.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s_2;

public class AnalyticsClient {
    public static void b(Sdk.SDKError.Reason reason, String message, s_2 details) {
    }

    public static void b(Sdk.SDKMetric.SDKMetricType type, long value, s_2 details, String label) {
    }
}
