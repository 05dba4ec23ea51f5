// Stands in for a Moloco core service (obfuscated); a type only.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3;

public class c_2 {
}
