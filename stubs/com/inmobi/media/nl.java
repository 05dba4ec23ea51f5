// Stand-in for com.inmobi.media.nl: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class nl {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface a, org.json.JSONObject b, Error c) {}
}
