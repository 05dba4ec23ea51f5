// Stand-in for Appodeal's in-app purchase; a type only.
package com.appodeal.ads.inapp;

public class InAppPurchase {
}
