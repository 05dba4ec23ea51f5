// Stands in for a Moloco publisher internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.internal.publisher;

public class E_2 {
    public static Object a(com.moloco.sdk.internal.ortb.model.x_2 model) {
        return null;
    }
}
