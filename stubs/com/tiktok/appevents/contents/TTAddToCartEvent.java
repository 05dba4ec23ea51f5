// Stands in for the TikTok Business SDK's AddToCart event.
package com.tiktok.appevents.contents;

public class TTAddToCartEvent {
    public static TTContentsEvent.Builder newBuilder(String eventId) {
        return new TTContentsEvent.Builder("AddToCart", eventId);
    }
}
