// Stand-in for the zaldetra ad SDK's DI instance types: the singleton's lazy part (a, R8-named) is not rebuilt.
package org.zaldetra.sdk.utils.di;

public class InstanceType {
    public static class Singleton extends InstanceType {
        public static Object a(Singleton target) {
            return null;
        }
    }
}
