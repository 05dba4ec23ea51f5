// Stand-in for Play Billing's BillingResult (a billing service).
package com.android.billingclient.api;

public class BillingResult {
}
