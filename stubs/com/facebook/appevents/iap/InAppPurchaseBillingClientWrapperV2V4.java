// Stand-in for com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4: part of the Facebook SDK, with only the members that the project code calls.
package com.facebook.appevents.iap;

public class InAppPurchaseBillingClientWrapperV2V4 {
    public static void c(InAppPurchaseBillingClientWrapperV2V4 a, Runnable b, InAppPurchaseUtils.IAPProductType c, java.util.List<?> d) {}
}
