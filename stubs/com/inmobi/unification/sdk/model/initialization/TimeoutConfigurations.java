// Stands in for an InMobi internal (obfuscated); its work is not part of the program.
package com.inmobi.unification.sdk.model.initialization;

public class TimeoutConfigurations {
    public static Object a(org.json.JSONObject json) {
        return null;
    }
}
