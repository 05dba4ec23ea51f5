/*
 * Acts as a no-argument callback: each invoke call casts target to the type one branch expects,
 * runs that branch and returns its result, which may be Unit, a new object, a Boolean, null or a
 * list. Kinds 0 through 28 each have their own branch, and every other value falls to the camera
 * stream-configuration branch at the end. A target of the wrong type fails with ClassCastException
 * at the cast. The longest branch, kind 25, gathers class-path roots and indexes each jar it finds
 * by reading the ZIP end records and the central directory.
 */
package app.webview

import platform.ShareContextHolder
import platform.CameraPropertiesReader

import text.Concat

import app.dispatch2.DispatchFunction

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap

import com.posthog.PostHogConfig
import com.posthog.internal.PostHogSerializer
import com.posthog.surveys.PostHogSurveysDelegate

import core.Owner
import core.OwnerScope

import api.ResultCallback

import camera.CameraManagerProvider

import java.io.File
import java.io.IOException
import java.net.URI

import kotlin.time.AbstractLongTimeSource

import kotlinx.serialization.descriptors.SerialDescriptor

import descriptors.BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.ObjectKindHolder
import descriptors.PolymorphicKindHolder

import serialutil.DescriptorUtils

import okhttp3.OkHttpClient

import org.zaldetra.applovin.impl.ApplovinBannerImpl
import org.zaldetra.applovin.impl.ApplovinInterstitialImpl
import org.zaldetra.applovin.impl.ApplovinRewardedImpl
import org.zaldetra.moloco.impl.MolocoBannerImpl
import org.zaldetra.moloco.impl.MolocoInterstitialImpl
import org.zaldetra.moloco.impl.MolocoRewardedImpl
import org.zaldetra.sdk.databinders.location.LocationDataSourceImpl
import org.zaldetra.sdk.utils.di.InstanceType
import org.zaldetra.sdk.utils.keyvaluestorage.KeyValueStorageImpl
import org.zaldetra.sdk.utils.visibilitytracker.VisibilityTracker

import surveys.SurveysIntegration

import capture.CaptureIntegration

import analytics.FunctionSwitch
import analytics.PostHogSender

import fileio.ZipFileStore

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer

import ziputil.ClassLoaderFileStore
import ziputil.ZipEntryRecord
import ziputil.ZipUtils

import zipmodel.EocdRecord

import cameracore.CameraInfoHolder
import cameracore.StreamConfigHolder

import app.polymorphic.PolymorphicCodec as PolymorphicTypeSerializer
import jc.a_2 as SingletonSerializer

import builders.DescriptorBuilders

import feature.FeatureGate

import device.AccountKey

import contacts.ContactsLoader

import quirks.CameraPropertiesWrapper

/**
 * Function object whose [invoke] runs one of several small factories or actions on [target],
 * selected by [kind].
 */
class SwitchInvoker(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Completes the callback with a successful Unit result and returns Unit rather than
        // whatever the callback itself returns.
        0 -> { (target as ResultCallback).invoke(Result.success(Unit)); Unit }
        1 -> {
            val share = target as ShareContextHolder
            // Prefers the activity when one is set and otherwise uses the application context; the
            // branch yields the package name with ".flutter.share_provider" appended, so package
            // a.b gives a.b.flutter.share_provider.
            val context: Context = share.activity ?: share.applicationContext as Context
            Concat.join(context.packageName, ".flutter.share_provider")
        }
        2 -> OwnerScope((target as Owner))
        // If getSystemService returns null, the non-null cast throws instead of the branch
        // returning null.
        3 -> ((target as CameraManagerProvider).context.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
        4 -> {
            val serializer = target as PolymorphicTypeSerializer
            // Builds a descriptor named kotlinx.serialization.Polymorphic of the polymorphic kind
            // with no element descriptors, then passes it with the serializer's base class to
            // ContextualDescriptor, whose instance is returned.
            val polymorphicDescriptor = DescriptorBuilders.build(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKindHolder.kind,
                arrayOf<SerialDescriptor>(),
                DispatchFunction(serializer, 28),
            )
            ContextualDescriptor(polymorphicDescriptor, serializer.baseClass)
        }
        5 -> PostHogSerializer(target as PostHogConfig)
        // Calls the declared read method reflectively after setAccessible lifts Java access
        // checks, and returns its boxed result; getDeclaredMethod throws NoSuchMethodException if
        // the class declares no such method.
        6 -> AbstractLongTimeSource::class.java.getDeclaredMethod("read").apply { isAccessible = true }.invoke(target as AbstractLongTimeSource)
        // Reading value computes the lazy on first access; the result is then cast to PackageInfo.
        7 -> (target as Lazy<*>).value as PackageInfo
        8 -> {
            val descriptor = target as BuiltDescriptor
            // Passes the descriptor together with its own parameters to DescriptorUtils.combine.
            DescriptorUtils.combine(descriptor, descriptor.parameters)
        }
        // Returns Unit, not any value the run call might produce.
        9 -> { (target as com.google.firebase.crashlytics.internal.metadata.a_2).run(); Unit }
        // Builds an object-kind descriptor named kotlin.Unit with no element descriptors.
        10 -> DescriptorBuilders.build(
            "kotlin.Unit",
            ObjectKindHolder.kind,
            arrayOf<SerialDescriptor>(),
            kotlin.jvm.internal.a_2((target as SingletonSerializer), 1),
        )
        // Kinds 11 through 20 each cast target to the class named in the branch, pass it to that
        // class's function and return the result unchanged.
        11 -> ApplovinBannerImpl.b(target as ApplovinBannerImpl)
        12 -> ApplovinInterstitialImpl.b(target as ApplovinInterstitialImpl)
        13 -> ApplovinRewardedImpl.b(target as ApplovinRewardedImpl)
        14 -> MolocoBannerImpl.a(target as MolocoBannerImpl)
        15 -> MolocoInterstitialImpl.b(target as MolocoInterstitialImpl)
        16 -> MolocoRewardedImpl.b(target as MolocoRewardedImpl)
        17 -> LocationDataSourceImpl.a(target as LocationDataSourceImpl)
        18 -> InstanceType.Singleton.a(target as InstanceType.Singleton)
        19 -> KeyValueStorageImpl.a(target as KeyValueStorageImpl)
        20 -> VisibilityTracker.b(target as VisibilityTracker)
        21 -> {
            val integration = target as SurveysIntegration
            val config = integration.config
            try {
                // The delegate class is looked up by name at run time, so this branch works
                // whether or not it is on the class path; it needs a public constructor taking a
                // Context.
                val composeClass = Class.forName("com.posthog.android.surveys.compose.PostHogSurveysComposeDelegate")
                val constructor = composeClass.getConstructor(Context::class.java)
                val instance = constructor.newInstance(integration.context)
                val delegate = instance as PostHogSurveysDelegate
                config.logger.log("Surveys: auto-discovered Compose UI delegate.")
                delegate
            } catch (t: Throwable) {
                // Any Throwable lands here, including a missing class or constructor, a failing
                // constructor, or an instance that is not a PostHogSurveysDelegate; it is logged
                // and the branch returns null.
                config.logger.log("Surveys: Compose UI module not found, using default delegate: $t")
                null
            }
        }
        22 -> {
            val config = (target as CaptureIntegration).config
            // When capture is disabled in the options the result is false without looking at the
            // session state.
            if (config.options.enabled) {
                val state = config.sessionState
                // Since && binds tighter than ||, this reads: no state, or a state neither active
                // nor pending, or a resumable state whose own options are enabled. For example,
                // active true, pending false, resumable true with enabled options gives true.
                state == null || !state.active.get() && !state.pending || state.resumable && state.config.options.enabled
            } else {
                false
            }
        }
        23 -> {
            val sender = target as PostHogSender
            // This creates a new client from a builder derived from the sender's client, with retries
            // on connection failure turned off. The sender's existing client is not changed.
            sender.client.newBuilder().apply { retryOnConnectionFailure(false) }.build()
        }
        24 -> (target as FeatureGate).checker.query(34)
        25 -> {
            // Collects file-system roots visible to the class loader: directories from
            // getResources("") and jar archives found through their META-INF/MANIFEST.MF entries.
            val resourceStore = target as ClassLoaderFileStore
            val classLoader = resourceStore.classLoader
            val systemStore = resourceStore.systemStore
            val directoryRoots = ArrayList<Pair<FileSystem, Path>>()
            for (url in classLoader.getResources("").toList()) {
                // Only file: URLs become directory roots, paired with the system store; URLs with
                // any other protocol are dropped.
                val pair = if (url.protocol != "file") {
                    null
                } else {
                    systemStore to File(url.toURI()).toOkioPath()
                }
                if (pair != null) {
                    directoryRoots.add(pair)
                }
            }
            val archiveRoots = ArrayList<Pair<FileSystem, Path>>()
            for (url in classLoader.getResources("META-INF/MANIFEST.MF").toList()) {
                val urlString = url.toString()
                var pair: Pair<FileSystem, Path>? = null
                // Only URLs beginning with jar:file: and containing "!/" produce an archive root;
                // every other manifest URL is skipped.
                if (urlString.startsWith("jar:file:")) {
                    val separator = urlString.lastIndexOf("!/")
                    if (separator != -1) {
                        // This drops the leading "jar:" and everything from the last "!/" on. For
                        // example, "jar:file:/x/a.jar!/META-INF/MANIFEST.MF" becomes "file:/x/a.jar".
                        val zipPath = File(URI.create(urlString.substring(4, separator))).toOkioPath()
                        // The predicate decides which central directory entries go into the index;
                        // its result is cast to Boolean.
                        val predicate = FunctionSwitch(26)
                        // The handle is closed on both the success and failure paths below; on
                        // failure a close error is attached as suppressed and the original
                        // exception escapes invoke, so one unreadable archive aborts the whole
                        // branch.
                        val fileAccess = systemStore.openReadOnly(zipPath)
                        val zipStore = try {
                            // 22 bytes is the fixed size of a ZIP end of central directory record
                            // without comment, so the scan starts where that record would begin in
                            // an archive with no comment; a shorter file is rejected.
                            var scanOffset = fileAccess.size() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileAccess.size())
                            }
                            // The comment length is a 16-bit field, so the record starts at most
                            // 65535 bytes before scanOffset and the scan goes back no further than
                            // 65536 bytes, clamped at zero. For a 100-byte file, scanOffset starts
                            // at 78 and stopOffset is 0.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            var record: EocdRecord
                            var commentLength: Int
                            // Scan backwards for the end of central directory signature (0x06054b50).
                            while (true) {
                                // A new buffered source is opened at each candidate offset and
                                // closed in finally; each miss moves the candidate one byte back.
                                val source = fileAccess.source(scanOffset).buffer()
                                try {
                                    if (source.readIntLe() == 101010256) {
                                        // The 16-bit fields are little-endian and masked with
                                        // 0xffff to read as unsigned, so 0xFFFF gives 65535 rather
                                        // than -1.
                                        val diskNumber = source.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        // The entry count on this disk must equal the total entry
                                        // count and both disk numbers must be zero; anything else
                                        // marks a multi-disk archive, which is rejected.
                                        if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                            diskNumber != 0 || diskWithCentralDir != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the 4-byte central directory size, which this
                                        // branch does not use.
                                        source.skip(4L)
                                        // Masking keeps the 32-bit offset unsigned, so a stored
                                        // 0xFFFFFFFF becomes 4294967295 instead of -1.
                                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentLength = source.readShortLe().toInt() and 0xffff
                                        record = EocdRecord(entryCount, centralDirectoryOffset, commentLength)
                                        // The comment is read and discarded; if it runs past the
                                        // end of the file, the read throws EOFException.
                                        source.readUtf8(commentLength.toLong())
                                        break
                                    }
                                } finally {
                                    source.close()
                                }
                                scanOffset--
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // A ZIP64 locator, if present, occupies the 20 bytes just before the
                            // end record; it is checked only when locatorOffset is positive, and
                            // when its signature matches, the ZIP64 record's values replace the
                            // 32-bit ones while the comment length is kept.
                            val locatorOffset = scanOffset - 20
                            if (locatorOffset > 0L) {
                                fileAccess.source(locatorOffset).buffer().use { locator ->
                                    // ZIP64 end of central directory locator (0x07064b50)
                                    if (locator.readIntLe() == 117853008) {
                                        val diskWithCentralDir = locator.readIntLe()
                                        val zip64RecordOffset = locator.readLongLe()
                                        // The locator's total disk count must be 1 and the ZIP64
                                        // record must be on disk 0.
                                        if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        fileAccess.source(zip64RecordOffset).buffer().use { zip64 ->
                                            // ZIP64 end of central directory record (0x06064b50)
                                            val signature = zip64.readIntLe()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ZipUtils.hex(101075792) +
                                                        " but was " + ZipUtils.hex(signature)
                                                )
                                            }
                                            // Skips the 8-byte record size and the two 2-byte
                                            // version fields.
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val diskWithCentralDirStart = zip64.readIntLe()
                                            val entryCount = zip64.readLongLe()
                                            // The same single-disk rule as for the 32-bit record,
                                            // now with 32-bit disk numbers and 64-bit entry
                                            // counts.
                                            if (entryCount != zip64.readLongLe() ||
                                                diskNumber != 0 || diskWithCentralDirStart != 0
                                            ) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 8-byte central directory size that
                                            // precedes the 64-bit offset.
                                            zip64.skip(8L)
                                            val centralDirectoryOffset = zip64.readLongLe()
                                            record = EocdRecord(entryCount, centralDirectoryOffset, commentLength)
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<ZipEntryRecord>()
                            // record is always assigned here, because the scan loop leaves only
                            // through break after setting it or by throwing.
                            fileAccess.source(record.centralDirectoryOffset).buffer().use { source ->
                                val entryCount = record.entryCount
                                for (i in 0L until entryCount) {
                                    val entry = ZipUtils.readEntry(source)
                                    // A local header at or past the central directory offset marks
                                    // the archive as corrupt and fails the whole archive.
                                    if (entry.offset >= record.centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Every entry is still read, which keeps the source positioned
                                    // on the next record, but only entries the predicate accepts
                                    // reach the index.
                                    if (predicate.invoke(entry) as Boolean) {
                                        entries.add(entry)
                                    }
                                }
                            }
                            val index = ZipUtils.buildIndex(entries)
                            ZipFileStore(zipPath, systemStore, index)
                        } catch (e: Throwable) {
                            try {
                                fileAccess.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            fileAccess.close()
                        } catch (e: Throwable) {
                            // The index is already built; a failed close is ignored.
                        }
                        // The archive is exposed at ClassLoaderFileStore.ROOT of its own
                        // ZipFileStore, not at its path on disk.
                        pair = zipStore to ClassLoaderFileStore.ROOT
                    }
                }
                if (pair != null) {
                    archiveRoots.add(pair)
                }
            }
            // Directory roots come first, then archive roots, each in the order the class loader
            // returned its URLs.
            directoryRoots + archiveRoots
        }
        // Returns target unchanged; the nullable cast lets a null target through as null.
        26 -> (target as AccountKey?)
        27 -> ContactsLoader.load((target as ContentResolver))
        28 -> CameraPropertiesWrapper((target as CameraInfoHolder).cameraProperties)
        else -> {
            // Every kind not matched above ends here; checkNotNull throws IllegalStateException
            // when no stream configuration map is reported.
            val characteristics = (target as StreamConfigHolder).characteristics
            val value = (characteristics as CameraPropertiesReader).get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            checkNotNull(value) as StreamConfigurationMap
        }
    }
}
