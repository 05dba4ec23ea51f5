// Stand-in for myTracker's obfuscated billing bridge (a billing service): takes the details list and keeps nothing.
package com.my.tracker.obfuscated;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import java.util.List;

public class BillingBridge {
    public static void onSkuDetails(BillingBridge bridge, BillingResult result, List<SkuDetails> list) {}
}
