// Stands in for the TikTok Business SDK's ViewContent event.
package com.tiktok.appevents.contents;

public class TTViewContentEvent {
    public static TTContentsEvent.Builder newBuilder(String eventId) {
        return new TTContentsEvent.Builder("ViewContent", eventId);
    }
}
