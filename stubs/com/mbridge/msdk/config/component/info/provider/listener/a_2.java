// Stand-in for a Mintegral SDK internal (renamed a): a device-info provider's listener.
package com.mbridge.msdk.config.component.info.provider.listener;

public class a_2 {
}
