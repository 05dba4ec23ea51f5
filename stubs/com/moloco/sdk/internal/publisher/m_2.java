// Stand-in for Moloco's obfuscated callback: takes a value and keeps nothing (the SDK's work is not rebuilt).
package com.moloco.sdk.internal.publisher;

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2;

public class m_2 {
    public static void a(m_2 target, c_2 value) {
    }
}
