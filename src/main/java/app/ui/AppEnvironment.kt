/*
 * Acts as the context holder and several provider interfaces at once. It reports device memory and
 * brand, the package version and the advertising ID, and it chooses a synchronous or asynchronous
 * MediaCodec adapter. It also starts metadata loading on a background thread and wires up a
 * TransportComponent. Every instance method reads the shared context field, so after the
 * no-argument constructor, context must be assigned before any of them runs. Most of them use !!
 * and throw NullPointerException without it, while buildTransportComponent throws
 * IllegalStateException. The companion function needs no instance.
 */
package app.ui

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.media3.common.Format
import app.device.AppInfoData
import app.device.AppInfoProvider
import app.device.DeviceInfoData
import app.device.DeviceInfoProvider
import codec.CodecConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import concurrent.NamedThreadFactory
import emoji.MetadataLoader
import emoji.MetadataLoaderCallback
import factories.CreationFactory
import factories.InstanceFactory
import java.io.IOException
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import media.MimeTypeHelper
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import playback.SyncCodecFactory
import providers.ContextProvider
import renderer.RendererSupport
import scheduling.DefaultScheduler
import scheduling.SchedulingPolicy
import singleton.SingletonProvider
import storage.StoreFactory
import tasks.AsyncCodecFactory
import tasks.LoaderTask
import threads.ThreadSupplier
import transport.ExecutorFactory
import transport.RuntimeFactory
import transport.TransportComponent
import upload.Uploader
import upload.WorkInitializer
import util.Logger
import util.PlatformUtil

class AppEnvironment : MetadataLoader, ContextProvider, DeviceInfoProvider, AppInfoProvider, CodecAdapterFactory {
    @JvmField
    var context: Context? = null

    constructor(context: Context, modified: Boolean, screen: Boolean) {
        this.context = context
    }

    /**
     * Modes 3, 4 and 5 keep the context exactly as passed; mode 2 and every other value, such as
     * 0, store context.applicationContext instead.
     */
    constructor(context: Context, mode: Int) {
        when (mode) {
            2 -> this.context = context.applicationContext
            3 -> this.context = context
            4 -> this.context = context
            5 -> this.context = context
            else -> this.context = context.applicationContext
        }
    }

    companion object {
        @JvmStatic
        fun getImageFormatSupport(format: Format): Int {
            val mimeType = format.sampleMimeType
            if (mimeType != null && MimeTypeHelper.isImage(mimeType)) {
                when (mimeType) {
                    // AVIF decoding needs API 34.
                    "image/avif" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        return RendererSupport.create(4, 0, 0, 0)
                    }
                    "image/heic", "image/heif", "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                        return RendererSupport.create(4, 0, 0, 0)
                }
                return RendererSupport.create(1, 0, 0, 0)
            }
            return RendererSupport.create(0, 0, 0, 0)
        }
    }

    override fun load(callback: MetadataLoaderCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 1)
        // Zero core threads, at most one thread and an unbounded deque: the pool starts a single
        // worker for the first task, queues later tasks behind it and lets the thread end after 15
        // idle seconds. The executor itself is also handed to LoaderTask.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(LoaderTask(this, callback, executor, 3))
    }

    /**
     * Builds a new graph on every call, all rooted in the one context. contextFactory,
     * storeFactory, executorProvider and creationProvider are written to the component and then
     * read back from it, so each read must stay below the assignment it depends on.
     */
    fun buildTransportComponent(): TransportComponent {
        val appContext = this.context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = TransportComponent()
        component.executorProvider = SingletonProvider.of(ExecutorFactory.INSTANCE)
        val contextFactory = InstanceFactory(appContext, 1)
        component.contextFactory = contextFactory
        val wrappedFactory = InstanceFactory(contextFactory, 0)
        component.creationProvider = SingletonProvider.of(CreationFactory(contextFactory, wrappedFactory, 0))
        val factory = component.contextFactory
        component.storeFactory = StoreFactory(factory, 1)
        val storeProvider = SingletonProvider.of(StoreFactory(factory, 0))
        component.storeProvider = storeProvider
        val storeFactory = component.storeFactory
        // This single eventStoreProvider is shared: the scheduler, uploader and initializer below
        // receive it in several argument slots, next to the same runtimeFactory.
        val eventStoreProvider = SingletonProvider.of(CreationFactory(storeFactory, storeProvider, 1))
        component.eventStoreProvider = eventStoreProvider
        val policy = SchedulingPolicy()
        val sharedFactory = component.contextFactory
        val runtimeFactory = RuntimeFactory(sharedFactory, eventStoreProvider, policy, 1)
        val executorProvider = component.executorProvider
        val creationProvider = component.creationProvider
        val scheduler = DefaultScheduler(executorProvider, creationProvider, runtimeFactory, eventStoreProvider,
            eventStoreProvider)
        val uploader = Uploader(sharedFactory, creationProvider, eventStoreProvider, runtimeFactory, executorProvider,
            eventStoreProvider, eventStoreProvider)
        val initializer = WorkInitializer(executorProvider, eventStoreProvider, runtimeFactory, eventStoreProvider)
        // The three workers are joined into the runtime provider through a RuntimeFactory built
        // with 0, apart from the one built with 1 that they use themselves.
        component.runtimeProvider = SingletonProvider.of(RuntimeFactory(scheduler, uploader, initializer, 0))
        return component
    }

    override fun getContext(): Context = context!!

    /**
     * The !! sits outside the try, so a null context still throws. Any failure inside the try
     * yields DeviceInfoData(null, null, 0).
     */
    override fun deviceInfo(): DeviceInfoData {
        val appContext = this.context!!
        try {
            val systemService = appContext.getSystemService("activity")
            val manager: ActivityManager? = if (systemService is ActivityManager) systemService else null
            val totalMemoryMb: Long
            if (manager != null) {
                val info = ActivityManager.MemoryInfo()
                manager.getMemoryInfo(info)
                // totalMem is in bytes, and dividing by 1048576 gives whole mebibytes:
                // 4,294,967,296 bytes becomes 4096, and any remainder is dropped.
                totalMemoryMb = info.totalMem / 1048576L
            } else {
                // A missing activity service, or one that is not an ActivityManager, gives 0
                // rather than an error.
                totalMemoryMb = 0L
            }
            return DeviceInfoData(Build.BRAND, null, totalMemoryMb)
        } catch (e: Throwable) {
            return DeviceInfoData(null, null, 0L)
        }
    }

    /**
     * Below API 33 no permission is checked; from API 33 the AD_ID permission must be granted.
     * Every path that does not yield a usable ID, including any thrown error, ends at the final
     * return null.
     */
    fun advertisingId(): String? {
        val appContext = this.context!!
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                appContext.checkSelfPermission("com.google.android.gms.permission.AD_ID") == PackageManager.PERMISSION_GRANTED) {
                // The static getAdvertisingIdInfo is reached through reflection with a null
                // receiver; lookup and invocation errors are caught below.
                val info = AdvertisingIdClient::class.java
                    .getDeclaredMethod("getAdvertisingIdInfo", Context::class.java)
                    .invoke(null, appContext)
                if (info != null) {
                    val limited = AdvertisingIdClient.Info::class.java
                        .getDeclaredMethod("isLimitAdTrackingEnabled")
                        .invoke(info)
                    // Limited ad tracking gives null; a result that is not a Boolean counts as not
                    // limited.
                    if ((limited as? Boolean) != true) {
                        val rawId = AdvertisingIdClient.Info::class.java.getDeclaredMethod("getId").invoke(info)
                        // A null or non-String ID becomes empty and, like an all-whitespace ID,
                        // falls through to null.
                        val id = (rawId as? String)?.trim() ?: ""
                        if (id.length != 0) {
                            // An ID made only of zeros counts as missing.
                            val digits = id.replace("-", "").lowercase(Locale.ROOT)
                            if (digits.length > 0) {
                                // Example: "00-0a" strips to "000a", the loop reaches 'a' and
                                // returns the trimmed ID with its hyphens intact.
                                for (i in 0 until digits.length) {
                                    if (digits[i] != '0') {
                                        return id
                                    }
                                }
                                return null
                            }
                            return id
                        }
                    }
                }
            }
        } catch (e: Throwable) {
        }
        return null
    }

    override fun appInfo(): AppInfoData {
        val appContext = this.context!!
        try {
            val packageName = appContext.packageName
            val packageInfo = appContext.packageManager.getPackageInfo(packageName, 0)
            // longVersionCode exists from API 28; older releases read the int versionCode. Both
            // are returned as decimal strings.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode.toString()
            else packageInfo.versionCode.toString()
            val versionName = packageInfo.versionName
            val name = versionName ?: ""
            return AppInfoData(packageName, name, versionCode)
        } catch (e: Throwable) {
            // A lookup failure, such as the package not being found, yields three empty strings
            // instead of an exception.
            return AppInfoData("", "", "")
        }
    }

    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CodecAdapter {
        val sdkInt = Build.VERSION.SDK_INT
        // Below API 31 only Amazon TV devices (API 28+) use the asynchronous adapter.
        if (sdkInt < Build.VERSION_CODES.S) {
            val appContext = this.context
            // A null context also selects the synchronous path, because the system feature cannot
            // be checked without one.
            if (appContext == null || sdkInt < Build.VERSION_CODES.P ||
                !appContext.packageManager.hasSystemFeature("com.amazon.hardware.tv_screen")) {
                return SyncCodecFactory(7).createAdapter(config)
            }
        }
        // The track type comes from the sample MIME type; config.format must be a Format, or the
        // cast throws ClassCastException.
        val trackType = MimeTypeHelper.trackTypeOf((config.format as Format).sampleMimeType)
        Logger.info("DMCodecAdapterFactory",
            "Creating an asynchronous MediaCodec adapter for track type " + PlatformUtil.trackTypeName(trackType))
        val callbackThread = ThreadSupplier(trackType, 4)
        val queueingThread = ThreadSupplier(trackType, 5)
        val factory = AsyncCodecFactory()
        factory.callbackThread = callbackThread
        factory.queueingThread = queueingThread
        factory.synchronizeInteractions = true
        factory.synchronizeInteractions = true
        return factory.createAdapter(config)
    }

    constructor()
}
