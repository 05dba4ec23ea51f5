// Stands in for a Moloco HTTP internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.acm.http;

public class c_2 {
    public static Object a(app.requests.RequestSpec spec) {
        return null;
    }

    public static c_2 a() {
        return new c_2();
    }
}
