package app.camera

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import quirks.DeviceQuirk
import quirks.QuirkSet
import quirks.QuirkSettingsHolder

class QuirkRegistryTest {
    class TorchQuirk : DeviceQuirk
    class SurfaceQuirk : DeviceQuirk

    @Test
    fun answersTheQuirkRegisteredForAClassOnceTheSettingsChange() {
        // The registry observes the settings from its first use, so it answers before any change.
        assertNull(QuirkRegistry.getQuirk(TorchQuirk::class.java))
        val torch = TorchQuirk()
        QuirkSettingsHolder.instance.observable.setValue(QuirkSet(listOf(torch)))
        assertSame(torch, QuirkRegistry.getQuirk(TorchQuirk::class.java))
        assertNull(QuirkRegistry.getQuirk(SurfaceQuirk::class.java))
        // A camera's cached quirk set is built from the registered quirks on first use.
        val camera = CameraQuirks(null, streamconfig.StreamConfigMap(null))
        assertSame(torch, camera.quirks().get(TorchQuirk::class.java))
        assertSame(camera.quirks(), camera.quirks())
    }
}
