// Stand-in for Moloco's obfuscated renderer error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors;

public class c_2 {
}
