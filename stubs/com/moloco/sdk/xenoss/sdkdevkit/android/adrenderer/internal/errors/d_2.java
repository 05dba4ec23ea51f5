// Stands in for a Moloco ad-renderer error (obfuscated); a type only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public class d_2 {
}
