// Stand-in for the ads SDK's network response; JsonResult carries a parsed JSON body.
package com.appodeal.ads.network;

import org.json.JSONObject;

public abstract class NetworkResponse {
    public static final class JsonResult extends NetworkResponse {
        public final JSONObject json;

        public JsonResult(JSONObject json) {
            this.json = json;
        }
    }
}
