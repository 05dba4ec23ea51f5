/*
 * Tests SwitchInvoker. Its second argument picks the job: 1 builds the share provider authority,
 * 22 decides whether capture may start, 4 builds a polymorphic serial descriptor, and 25 lists
 * class path roots. Each test builds the real collaborators for one mode and checks the value
 * returned by invoke.
 */
package app.webview

import android.app.Activity
import capture.CaptureConfig
import capture.CaptureIntegration
import capture.CaptureOptions
import capture.CaptureSessionState
import descriptors.ContextualDescriptor
import fileio.ZipFileStore
import okio.FileSystem
import okio.Path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import platform.ShareContextHolder
import ziputil.ClassLoaderFileStore
import java.io.File
import java.net.URLClassLoader
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class SwitchInvokerTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun shareAuthorityUsesTheActivityOrElseTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        // The authority is the package name plus ".flutter.share_provider". It comes from the
        // application when there is no activity, and from the activity when there is one.
        assertEquals("${app.packageName}.flutter.share_provider", SwitchInvoker(ShareContextHolder(app, null), 1).invoke())
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        assertEquals("${activity.packageName}.flutter.share_provider", SwitchInvoker(ShareContextHolder(null, activity), 1).invoke())
    }

    @Test
    fun replayMayStartWithoutAnActiveOrPendingSessionOrWhenResumable() {
        val config = CaptureConfig(CaptureOptions(true), null)
        val replay = SwitchInvoker(CaptureIntegration(config), 22)
        // With options enabled and no session state, capture may start.
        assertEquals(true, replay.invoke())
        val state = CaptureSessionState(CaptureConfig(CaptureOptions(false), null))
        config.sessionState = state
        state.active.set(true)
        // An active session blocks a start.
        assertEquals(false, replay.invoke())
        state.resumable = true
        // A resumable session is still blocked while its own options are disabled.
        assertEquals(false, replay.invoke())
        state.config.options.enabled = true
        // Once that session's options are enabled, the start is allowed.
        assertEquals(true, replay.invoke())
        config.options.enabled = false
        // Disabling the outer options blocks the start whatever the session state is.
        assertEquals(false, replay.invoke())
    }

    @Test
    fun polymorphicDescriptorHoldsTypeAndValueElements() {
        val descriptor = SwitchInvoker(app.polymorphic.PolymorphicCodec(CharSequence::class.java), 4).invoke() as ContextualDescriptor
        assertEquals(CharSequence::class.java, descriptor.kClass)
        assertEquals("kotlinx.serialization.Polymorphic", descriptor.original.serialName)
        // The two elements follow kotlinx.serialization's polymorphic layout: a "type" element,
        // then a "value" element.
        assertEquals(listOf("type", "value"), (0 until descriptor.elementsCount).map { descriptor.getElementName(it) })
        assertEquals("kotlinx.serialization.Polymorphic<CharSequence>", descriptor.getElementDescriptor(1).serialName)
    }

    @Test
    fun classPathRootsListDirectoriesThenIndexedArchives() {
        val dir = folder.newFolder("classes")
        val jar = File(folder.root, "lib.jar")
        // The archive holds a manifest, a class file and a data file, so the test can check which
        // entries get indexed.
        ZipOutputStream(jar.outputStream()).use { zip ->
            for (name in listOf("META-INF/MANIFEST.MF", "a/B.class", "a/data.txt")) {
                zip.putNextEntry(ZipEntry(name)); zip.write(name.toByteArray()); zip.closeEntry()
            }
            zip.setComment("lib")
        }
        // With a null parent, the loader sees only the directory and the jar.
        val loader = URLClassLoader(arrayOf(dir.toURI().toURL(), jar.toURI().toURL()), null)
        val system = FileSystem.SYSTEM
        @Suppress("UNCHECKED_CAST")
        val roots = SwitchInvoker(ClassLoaderFileStore(loader, system), 25).invoke() as List<Pair<FileSystem, Path>>
        assertEquals(2, roots.size)
        // Directory roots come first, as paths on the system file system.
        assertEquals(dir.canonicalPath, File(roots[0].second.toString()).canonicalPath)
        val archive = roots[1].first as ZipFileStore
        // The test expects the .class entry to be left out of the archive index.
        assertEquals(setOf("META-INF/MANIFEST.MF", "a/data.txt"), archive.index.keys)
        assertFalse(archive.index.isEmpty())
        // The archive root is the shared ROOT path instance.
        assertTrue(roots[1].second === ClassLoaderFileStore.ROOT)
    }
}
