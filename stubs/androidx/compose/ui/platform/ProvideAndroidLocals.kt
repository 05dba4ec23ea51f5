// Stands in for Compose UI's ProvideAndroidCompositionLocals (R8-renamed to a): no locals here, it runs the content.
@file:JvmName("ProvideAndroidLocalsShimKt")

package androidx.compose.ui.platform

import android.view.View
import runtime.Composer

@Suppress("UNCHECKED_CAST")
fun a(view: View, content: Function2<*, *, *>, composer: Composer, flags: Int) {
    (content as (Any?, Any?) -> Any?)(composer, flags)
}
