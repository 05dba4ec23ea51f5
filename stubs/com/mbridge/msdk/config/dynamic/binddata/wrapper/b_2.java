// Stand-in for com.mbridge.msdk.config.dynamic.binddata.wrapper.b_2: part of the Mintegral SDK, with only the members that the project code calls.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class b_2 {
}
