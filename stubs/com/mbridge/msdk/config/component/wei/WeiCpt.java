// Stand-in for a Mintegral SDK internal: a web component and its synthetic lambda.
package com.mbridge.msdk.config.component.wei;

public class WeiCpt {
    public static void g(WeiCpt component, com.mbridge.msdk.config.component.wei.model.a_2 model) {
    }
}
