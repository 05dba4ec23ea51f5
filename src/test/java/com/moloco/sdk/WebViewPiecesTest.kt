package com.moloco.sdk

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AssetTextReader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WebViewPiecesTest {
    @Test
    fun assetTextReaderReadsTheWholeAsset() {
        val text = AssetTextReader(RuntimeEnvironment.getApplication()).readAsset("microsoft_clarity/clarity.js")
        assertEquals(File("src/main/assets/microsoft_clarity/clarity.js").readText(), text)
    }
}
