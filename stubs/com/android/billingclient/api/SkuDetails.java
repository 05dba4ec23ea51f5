// Stand-in for Play Billing's SkuDetails (a billing service).
package com.android.billingclient.api;

public class SkuDetails {
}
