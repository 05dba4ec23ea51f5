// Stand-in for Appodeal's JSON array builder: puts values into a JSONArray.
package com.appodeal.ads.ext;

import org.json.JSONArray;

public class JsonArrayBuilder {
    public final JSONArray json = new JSONArray();

    public void put(Object value) {
        json.put(value);
    }
}
