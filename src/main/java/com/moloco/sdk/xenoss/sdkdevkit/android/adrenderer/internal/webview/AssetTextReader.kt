/*
 * Reads a bundled asset file fully into a String.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context

/**
 * use closes the stream even when reading throws.
 */
class AssetTextReader(private val context: Context) : AssetReader {
    override fun readAsset(fileName: String): String =
        context.assets.open(fileName)
            .bufferedReader()
            .use { it.readText() }
}
