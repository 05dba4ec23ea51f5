// Stand-in for com.facebook.appevents.iap.InAppPurchaseUtils: part of the Facebook SDK, with only the members that the project code calls.
package com.facebook.appevents.iap;

public class InAppPurchaseUtils {
    public enum IAPProductType { INAPP, SUBS }
}
