// Stand-in for the Moloco SDK's asset-reader interface.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

interface AssetReader {
    fun readAsset(fileName: String): String
}
