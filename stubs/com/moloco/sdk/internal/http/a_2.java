// Stands in for a Moloco HTTP internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.internal.http;

public class a_2 {
    public static Object a(app.clients.ClientConfig config) {
        return null;
    }
}
