// Stand-in for the ads SDK's initialization dispatcher.
package com.appodeal.ads.initializing;

public final class CaptureDispatcher {
    public static final CaptureDispatcher INSTANCE = new CaptureDispatcher();
}
