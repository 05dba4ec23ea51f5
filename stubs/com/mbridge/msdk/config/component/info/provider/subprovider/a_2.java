// Stand-in for a Mintegral SDK internal (renamed a): a device-info subprovider and its lambda.
package com.mbridge.msdk.config.component.info.provider.subprovider;

public class a_2 {
    public static void a(a_2 provider, com.mbridge.msdk.config.component.info.provider.listener.a_2 listener) {
    }
}
