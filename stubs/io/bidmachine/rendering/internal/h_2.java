// Stand-in for BidMachine's obfuscated URL opener: takes a URI and opens nothing (the SDK's work is not rebuilt).
package io.bidmachine.rendering.internal;

import android.content.Context;
import android.net.Uri;
import io.bidmachine.util.Executable;

public class h_2 {
    public static void b(h_2 target, Context context, Uri uri, Executable executable) {
    }
}
