// Stand-in for Moloco's obfuscated callback: takes a value and keeps nothing (the SDK's work is not rebuilt).
package com.moloco.sdk.internal.services.bidtoken;

import app.token.TokenRequest;

public class c_2 {
    public static void a(c_2 target, TokenRequest value) {
    }
}
