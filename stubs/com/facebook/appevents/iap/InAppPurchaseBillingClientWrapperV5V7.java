// Stand-in for com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7: part of the Facebook SDK, with only the members that the project code calls.
package com.facebook.appevents.iap;

public class InAppPurchaseBillingClientWrapperV5V7 {
    public static void b(InAppPurchaseBillingClientWrapperV5V7 a, Runnable b, InAppPurchaseUtils.IAPProductType c, java.util.List<?> d) {}
}
