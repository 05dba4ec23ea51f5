// Stand-in for BidMachine's obfuscated URL opener: records the last URI.
package io.bidmachine.rendering.internal;

import android.content.Context;
import android.net.Uri;
import io.bidmachine.util.Executable;

public class h_2 {
    public Uri last;

    public static void b(h_2 target, Context context, Uri uri, Executable executable) {
        target.last = uri;
    }
}
