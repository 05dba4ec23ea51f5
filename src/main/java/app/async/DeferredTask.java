/*
 * Runnable that packs a target, one argument, a token and a long into untyped fields and, on run,
 * passes them to one of seven handlers chosen by kind: two camera session callbacks and several
 * static helpers. Its three constructors fill the same fields. Callers must pair each kind with
 * objects of the types its branch casts to, or run throws ClassCastException.
 */
package app.async;

import app.frame.CaptureResultData;
import app.pipe.CameraSession;
import app.pipe.CaptureMetadata;
import app.pipe.CaptureParams;
import app.pipe.CaptureRequestData;
import com.my.tracker.obfuscated.f0_2;
import com.tiktok.TikTokBusinessSdk;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.s_2;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundExecutor;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object arg1;
    public final long delayMillis;
    public final Object target;
    public final Object token;

    public DeferredTask(Object target, Object arg1, Object token, long delayMillis, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.token = token;
        this.delayMillis = delayMillis;
    }

    /**
     * Camera form: the session becomes the target, the request arg1 and the params the token; the
     * long is passed unchanged as the second argument of onMetadata or onResult.
     */
    public DeferredTask(CameraSession camera2CameraSession, CaptureRequestData camera2CaptureRequest, long delayMillis, CaptureParams captureParams, int kind) {
        this.kind = kind;
        this.target = camera2CameraSession;
        this.arg1 = camera2CaptureRequest;
        this.delayMillis = delayMillis;
        this.token = captureParams;
    }

    /**
     * This constructor always sets kind 2, so it pairs only with the metric branch; the metric
     * type is the target and the label is the token.
     */
    public DeferredTask(Sdk.SDKMetric.SDKMetricType metricType, long delayMillis, s_2 details, String label) {
        this.kind = 2;
        this.target = metricType;
        this.delayMillis = delayMillis;
        this.arg1 = details;
        this.token = label;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each field is read into a local once, so every branch casts the same values.
        Object token = this.token;
        Object arg1 = this.arg1;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((CameraSession) target).onMetadata((CaptureRequestData) arg1, this.delayMillis, (CaptureMetadata) token);
                return;
            case 1:
                ((CameraSession) target).onResult((CaptureRequestData) arg1, this.delayMillis, (CaptureResultData) token);
                return;
            case 2:
                // Kind 2 sends a metric type with its long value, details and label to the static
                // AnalyticsClient.b helper.
                AnalyticsClient.b((Sdk.SDKMetric.SDKMetricType) target, this.delayMillis, (s_2) arg1, (String) token);
                return;
            case 3:
                // Kinds 3 and 4 call the same helper object: 3 passes a String and a Map, 4 passes
                // two Strings, with the long last in both.
                f0_2.u((f0_2) target, (String) arg1, (Map) token, this.delayMillis);
                return;
            case 4:
                f0_2.d((f0_2) target, (String) arg1, (String) token, this.delayMillis);
                return;
            case 5:
                // Kind 5 gives an AtomicBoolean flag and an init callback to the app event logger;
                // any other kind goes to the background executor with a loader and shell
                // arguments.
                TTAppEventLogger.b((TTAppEventLogger) target, (AtomicBoolean) arg1, (TikTokBusinessSdk.TTInitCallback) token, this.delayMillis);
                return;
            default:
                FlutterFirebaseMessagingBackgroundExecutor.b((FlutterFirebaseMessagingBackgroundExecutor) target, (FlutterLoader) arg1, (FlutterShellArgs) token, this.delayMillis);
                return;
        }
    }
}
