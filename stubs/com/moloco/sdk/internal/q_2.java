// Stands in for a Moloco internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.internal;

public class q_2 {
    public static Object a(app.records.Payload payload) {
        return null;
    }
}
