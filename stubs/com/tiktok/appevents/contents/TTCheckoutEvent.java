// Stands in for the TikTok Business SDK's Checkout event.
package com.tiktok.appevents.contents;

public class TTCheckoutEvent {
    public static TTContentsEvent.Builder newBuilder(String eventId) {
        return new TTContentsEvent.Builder("Checkout", eventId);
    }
}
