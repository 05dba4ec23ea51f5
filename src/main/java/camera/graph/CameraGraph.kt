/*
 * Stores thirteen untyped fields that one of three constructors fills. The first two copy a record
 * queue's label, URL, functions and optional settings straight in. The second of those passes null
 * settings. The third stores a UseCaseModule in recordsLabel. It fills every other field with a
 * DoubleCheck-wrapped GraphProvider that receives this graph and an index. Those providers read
 * sibling fields only inside get, so the fields form one dependency graph that is resolved on
 * demand.
 */
package camera.graph

import inject.DoubleCheck

import records.RecordSettings

import util.RecordPredicate

/**
 * Holds either the settings of a record queue or, when built from the components,
 * the scoped providers of the use case graph in the same fields.
 */
class CameraGraph {
    /**
     * Every field is typed Any? because it holds a plain value or function in queue form and a
     * provider in graph form. Readers must cast to the form they expect, as GraphProvider does
     * with Provider.
     */
    @JvmField
    val recordsLabel: Any?

    @JvmField
    val baseUrl: Any?

    @JvmField
    val initialCap: Any?

    @JvmField
    val initialFlushAt: Any?

    @JvmField
    val maxQueueSize: Any?

    @JvmField
    val flushIntervalSeconds: Any?

    @JvmField
    val encode: Any?

    @JvmField
    val decode: Any?

    @JvmField
    val describe: Any?

    @JvmField
    val send: Any?

    @JvmField
    val isRetriableStatusCode: Any?

    @JvmField
    val isFatalRecord: Any?

    @JvmField
    val settings: Any?

    constructor(
        recordsLabel: String,
        baseUrl: String?,
        initialCap: Function1<*, *>,
        initialFlushAt: Function1<*, *>,
        maxQueueSize: Function1<*, *>,
        flushIntervalSeconds: Function1<*, *>,
        encode: Function2<*, *, *>,
        decode: Function1<*, *>,
        describe: Function1<*, *>,
        send: Function1<*, *>,
        isRetriableStatusCode: Function1<*, *>,
        isFatalRecord: Function1<*, *>,
        settings: RecordSettings?,
    ) {
        // Each argument is stored unchanged in the field of the same name, and settings may be
        // null.
        this.recordsLabel = recordsLabel
        this.baseUrl = baseUrl
        this.initialCap = initialCap
        this.initialFlushAt = initialFlushAt
        this.maxQueueSize = maxQueueSize
        this.flushIntervalSeconds = flushIntervalSeconds
        this.encode = encode
        this.decode = decode
        this.describe = describe
        this.send = send
        this.isRetriableStatusCode = isRetriableStatusCode
        this.isFatalRecord = isFatalRecord
        this.settings = settings
    }

    /**
     * Delegates to the primary form with settings set to null. An omitted isFatalRecord defaults
     * to the result of a_2(22).
     */
    constructor(
        recordsLabel: String,
        baseUrl: String?,
        initialCap: Function1<*, *>,
        initialFlushAt: Function1<*, *>,
        maxQueueSize: Function1<*, *>,
        flushIntervalSeconds: Function1<*, *>,
        encode: Function2<*, *, *>,
        decode: Function1<*, *>,
        describe: Function1<*, *>,
        send: Function1<*, *>,
        isRetriableStatusCode: Function1<*, *>,
        isFatalRecord: RecordPredicate = org.zaldetra.inmobi.impl.a_2(22),
    ) : this(
        recordsLabel,
        baseUrl,
        initialCap,
        initialFlushAt,
        maxQueueSize,
        flushIntervalSeconds,
        encode,
        decode,
        describe,
        send,
        isRetriableStatusCode,
        isFatalRecord,
        null,
    )

    /**
     * GraphProvider receives this object before all fields are assigned. That works because it
     * reads graph fields only inside get, so no provider may be resolved until this constructor
     * returns.
     */
    constructor(appComponent: AppComponent, scope: CameraComponent, useCaseModule: UseCaseModule) {
        // The module is stored unwrapped. GraphProvider indexes 1, 2 and 11 cast it back to
        // UseCaseModule.
        recordsLabel = useCaseModule

        // Index 1 yields the UseCaseGraphContext, which most other bindings read through baseUrl.
        baseUrl = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 1))
        // Index 2 yields null, and index 0 throws if this field ever gives a non-null value.
        initialCap = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 2))
        // Index 7 builds the CaptureRequestBuilder that index 6 resolves.
        initialFlushAt = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 7))
        // Index 8 builds CameraUseCase, which indexes 4 and 6 receive as an unresolved provider.
        maxQueueSize = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 8))
        // Index 6 builds CapturePipelineImpl, which index 9 wraps and index 5 picks when torch
        // correction is off.
        flushIntervalSeconds = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 6))
        // Index 9 builds the torch-correcting pipeline, which index 5 picks when
        // CapturePipelineTorchCorrection.isEnabled.
        encode = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 9))
        // Index 5 yields whichever of the two pipelines is selected.
        decode = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 5))
        // Index 11 returns the module's cameraInfo, which index 10 casts to CameraInfoImpl.
        describe = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 11))
        // Index 10 builds CameraControlImpl.
        send = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 10))
        // Index 4 builds CloseableSession, which index 3 receives unresolved.
        isRetriableStatusCode = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 4))
        // Index 3 builds SessionProviderHolder, whose value index 0 reads as a UsageEvent.
        isFatalRecord = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 3))
        // Index 0 builds TaskHolder, the binding that resolves or holds the largest number of the
        // others.
        settings = DoubleCheck.provider(GraphProvider(appComponent, scope, this, 0))
    }
}
