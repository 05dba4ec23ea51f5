// Stands in for a Moloco native-ad UI internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.internal.publisher.nativead.ui;

public class a_2 {
    public static final class a {
        public static Object a(String label, app.properties.PropertyReceiver receiver) {
            return null;
        }
    }
}
