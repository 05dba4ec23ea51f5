// Stand-in for Appodeal's consent JSON reader: the string under a key, or null.
package com.appodeal.consent.networking;

import org.json.JSONObject;

public final class w_2 {
    public static Object a(JSONObject json, String key) {
        return json.optString(key, null);
    }
}
