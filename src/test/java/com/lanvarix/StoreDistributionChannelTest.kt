/*
 * Starts MainActivity under Robolectric and calls the distribution channel as Dart would, checking
 * the installing store's package name before and after one is recorded.
 */
package com.lanvarix

import com.lanvarix.dart.DartSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreDistributionChannelTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(activity.flutterEngine!!)

    @Test
    fun answersTheInstallingStoreOrNull() {
        // With no install source recorded, the channel answers success with null.
        assertEquals(DartSide.Reply.Success(null), dart.call("com.lanvarix/distribution", "installerPackageName"))
        // Records the app store as the installer of the app's own package.
        shadowOf(activity.packageManager).setInstallSourceInfo(activity.packageName, "com.android.vending", "com.android.vending")
        assertEquals(DartSide.Reply.Success("com.android.vending"), dart.call("com.lanvarix/distribution", "installerPackageName"))
        // An unknown method gets a null reply, which DartSide reports as NotImplemented.
        assertEquals(DartSide.Reply.NotImplemented, dart.call("com.lanvarix/distribution", "other"))
    }
}
