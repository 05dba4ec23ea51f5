// Stand-in for a Mintegral SDK internal (renamed e): a device-info subprovider and its lambdas.
package com.mbridge.msdk.config.component.info.provider.subprovider;

import android.content.Context;

public class e_2 {
    public static void b(e_2 provider, com.mbridge.msdk.config.component.info.provider.listener.a_2 listener) {
    }

    public static void a(e_2 provider, Context context) {
    }
}
