// Stands in for the TikTok Business SDK's content event.
package com.tiktok.appevents.contents;

public class TTContentsEvent {
    public static class Builder {
        public final String eventName;
        public final String eventId;

        public Builder(String eventName, String eventId) {
            this.eventName = eventName;
            this.eventId = eventId;
        }
    }
}
