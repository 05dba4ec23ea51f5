// Stands in for an R8-outlined StringBuilder helper of an ad SDK (obfuscated).
package org.zaldetra.mintegral.impl;

public final class a_2 {
    public static String s(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
