// Stands in for the TikTok Business SDK's AddToWishlist event.
package com.tiktok.appevents.contents;

public class TTAddToWishlistEvent {
    public static TTContentsEvent.Builder newBuilder(String eventId) {
        return new TTContentsEvent.Builder("AddToWishlist", eventId);
    }
}
