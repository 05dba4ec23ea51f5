// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class d6_2 {
    public static void a(d6_2 target, org.json.JSONObject value) {}
}
