// Stands in for a Moloco ad-renderer UI class (obfuscated); its nested flow passes on its source.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import kotlinx.coroutines.flow.Flow

class e_2 {
    class b {
        class b(source: Flow<Any?>) : Flow<Any?> by source
    }
}
