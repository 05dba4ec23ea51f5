// Stands in for the TikTok Business SDK's Purchase event.
package com.tiktok.appevents.contents;

public class TTPurchaseEvent {
    public static TTContentsEvent.Builder newBuilder(String eventId) {
        return new TTContentsEvent.Builder("Purchase", eventId);
    }
}
