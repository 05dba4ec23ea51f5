// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class Y5_2 {
    public static void a(Y5_2 target, org.json.JSONObject value) {}
}
