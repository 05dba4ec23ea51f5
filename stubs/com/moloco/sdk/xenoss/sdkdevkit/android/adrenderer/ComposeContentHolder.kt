// Stand-in for the Moloco SDK's composable content holder: renders content around the given content.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import androidx.compose.runtime.Composable

interface ComposeContentHolder {
    @Composable
    fun Render(content: @Composable () -> Unit)
}
