// Stand-in for myTracker's obfuscated billing bridge (a billing service): keeps the last details list.
package com.my.tracker.obfuscated;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import java.util.List;

public class BillingBridge {
    public List<SkuDetails> details;

    public static void onSkuDetails(BillingBridge bridge, BillingResult result, List<SkuDetails> list) {
        if (bridge != null) bridge.details = list;
    }
}
