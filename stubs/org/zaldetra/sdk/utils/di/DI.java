// Stand-in for org.zaldetra.sdk.utils.di.DI: part of the zaldetra ad SDK, with only the members that the project code calls.
package org.zaldetra.sdk.utils.di;

public class DI {
    public static Object Q(android.content.Context context, SimpleDiScope scope) { return null; }
}
