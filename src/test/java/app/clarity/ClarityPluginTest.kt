package app.clarity

import android.app.ActivityManager
import android.content.Context
import android.webkit.WebSettings
import app.device.AppInfoData
import app.device.DeviceInfoData
import com.lanvarix.MainActivity
import com.lanvarix.dart.DartSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CustomMessageCodec

@RunWith(RobolectricTestRunner::class)
class ClarityPluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(activity.flutterEngine!!)
    private val codec = DartSide.PigeonCodec(CustomMessageCodec(1))

    private fun pigeon(channel: String, value: Any? = null) =
        dart.message("dev.flutter.pigeon.clarity_flutter.$channel", value, codec)

    @Test
    fun deviceHostApiAnswersDeviceAndPackageInfo() {
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30 }
        shadowOf(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryInfo(memory)
        assertEquals(listOf(DeviceInfoData(android.os.Build.BRAND, null, 8192)), pigeon("ClarityDeviceHostApi.getDeviceInfo"))
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        assertEquals(listOf(AppInfoData("com.lanvarix", info.versionName ?: "", info.longVersionCode.toString())),
            pigeon("ClarityDeviceHostApi.getPackageInfo"))
        assertEquals(listOf(activity.cacheDir.path), pigeon("ClarityDeviceHostApi.getCacheDirectory"))
        assertEquals(listOf(WebSettings.getDefaultUserAgent(activity)), pigeon("ClarityDeviceHostApi.getUserAgent"))
    }
}
