// Stand-in for com.moloco.sdk.internal.http.b_2: part of the Moloco SDK, renamed, with only the members that the project code calls.
package com.moloco.sdk.internal.http;

public class b_2 {
    public Object invoke(xb.g_2 value) { return null; }
}
