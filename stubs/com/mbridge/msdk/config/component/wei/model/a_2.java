// Stand-in for a Mintegral SDK internal (renamed a): a web component's model.
package com.mbridge.msdk.config.component.wei.model;

public class a_2 {
}
