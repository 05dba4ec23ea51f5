// Stand-in for Google's advertising-id service (an ad service): the id comes from the system property
// advertising.id and the limit flag from advertising.limitTracking; with no id set there is no info.
package com.google.android.gms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) {
        String id = System.getProperty("advertising.id");
        return id == null ? null : new Info(id, Boolean.getBoolean("advertising.limitTracking"));
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
