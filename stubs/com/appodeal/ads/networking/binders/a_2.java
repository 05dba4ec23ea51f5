// Stand-in for Appodeal's obfuscated request binder.
package com.appodeal.ads.networking.binders;

public class a_2 {
}
