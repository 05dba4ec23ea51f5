// Stand-in for an Appodeal SDK internal (renamed): its step is not part of the program.
package com.appodeal.ads.storage;

public class B_2 {
    public static void a(com.appodeal.ads.modules.common.internal.context.ContextProvider provider, String key) {}
}
