// Stand-in for Moloco's obfuscated callback: records the last value handed to it.
package com.moloco.sdk.internal.services.bidtoken;

import app.token.TokenRequest;

public class c_2 {
    public Object last;

    public static void a(c_2 target, TokenRequest value) {
        target.last = value;
    }
}
