/*
 * Packs a deferred callback into a Runnable. The integer kind picks one of thirty branches in run,
 * target is the object acted on and argument is the single payload, and run casts both to the
 * types that branch expects. The first three branches build Flutter channel replies or set a
 * typeface directly. The rest forward the pair to a static helper on the target's class. If a kind
 * is paired with the wrong target or argument types, run fails with a ClassCastException. Any kind
 * outside 0 to 28 falls to the default branch.
 */
package app.scanner;

import app.camera.TextureInfo;
import app.fonts.TypefaceHolder;
import app.results.PlayerState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.agora.agora_rtc_ng.TextureRenderer;
import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.audio.AudioManagerCompat;
import io.bidmachine.media3.common.util.ConditionVariable;
import io.bidmachine.media3.exoplayer.analytics.MediaMetricsListener;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.audio.DefaultAudioSink;
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.BrokenCreativeEvent;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Executable;
import io.bidmachine.util.SystemComponent;
import io.bidmachine.util.UiUtils;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin;
import io.flutter.plugins.firebase.firebaseremoteconfig.FirebaseRemoteConfigPlugin$onListen$1;
import io.flutter.plugins.firebase.performance.FlutterFirebasePerformancePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class CallbackDispatcher implements Runnable {
    /**
     * Payload handed to the chosen branch; its required type depends entirely on kind.
     */
    public final Object argument;
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and every other value,
     * including negatives, takes the default.
     */
    public final int kind;
    /**
     * Object the branch acts on, usually the receiver of the forwarded call. For kind 26 it is a
     * String name instead.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Replies to a pending Flutter call with a nested map describing the camera texture.
            // It holds textureId, a size map of width and height, and the orientation, torch,
            // camera count and direction values from TextureInfo.
            case 0:
                MethodChannel.Result channelResult = (MethodChannel.Result) this.target;
                TextureInfo textureInfo = (TextureInfo) this.argument;
                channelResult.success(MapsKt.mapOf(TuplesKt.to("textureId", textureInfo.textureId), TuplesKt.to("size", MapsKt.mapOf(TuplesKt.to("width", textureInfo.width), TuplesKt.to("height", textureInfo.height))), TuplesKt.to("naturalDeviceOrientation", textureInfo.naturalDeviceOrientation), TuplesKt.to("handlesCropAndRotation", textureInfo.handlesCropAndRotation), TuplesKt.to("sensorOrientation", textureInfo.sensorOrientation), TuplesKt.to("currentTorchState", textureInfo.currentTorchState), TuplesKt.to("numberOfCameras", textureInfo.numberOfCameras), TuplesKt.to("cameraDirection", textureInfo.cameraDirection)));
                return;
            // Delivers scanned barcodes to the controller's waiting call, wrapped as name
            // "barcode" with the list as data.
            case 1:
                ScanController controller = (ScanController) this.target;
                List barcodes = (List) this.argument;
                MethodChannel.Result result = controller.pendingResult;
                // If no call is waiting, the barcodes are dropped, but the field is still cleared
                // below.
                if (result != null) {
                    result.success(MapsKt.mapOf(TuplesKt.to("name", "barcode"), TuplesKt.to("data", barcodes)));
                }
                // Clearing the field means a later barcode or error dispatch finds null and
                // replies nothing, so one pending call gets at most one reply through these
                // branches.
                controller.pendingResult = null;
                return;
            // Same pattern as kind 1, but it reports failure with the MOBILE_SCANNER_BARCODE_ERROR
            // code and the given message, then clears the pending result.
            case 2:
                ScanController controller2 = (ScanController) this.target;
                String errorMsg = (String) this.argument;
                MethodChannel.Result result2 = controller2.pendingResult;
                if (result2 != null) {
                    result2.error("MOBILE_SCANNER_BARCODE_ERROR", errorMsg, null);
                }
                controller2.pendingResult = null;
                return;
            case 3:
                ((TypefaceHolder) this.target).setTypeface((Typeface) this.argument);
                return;
            // From here on, each branch passes target and argument unchanged to a static helper of
            // the target's library. Their behaviour is defined there, not in this class.
            case 4:
                TextureRenderer.a((TextureRenderer) this.target, (HashMap) this.argument);
                return;
            case 5:
                MraidAdView.e((MraidAdView) this.target, (String) this.argument);
                return;
            case 6:
                SimpleBasePlayer.k((SimpleBasePlayer) this.target, (PlayerState) this.argument);
                return;
            case 7:
                AudioManagerCompat.a((Context) this.target, (ConditionVariable) this.argument);
                return;
            // Kinds 8 to 12 each route one media metrics event type to its own
            // MediaMetricsListener helper: network, metrics, track change, state, then error.
            case 8:
                MediaMetricsListener.d((MediaMetricsListener) this.target, (NetworkEvent) this.argument);
                return;
            case 9:
                MediaMetricsListener.c((MediaMetricsListener) this.target, (PlaybackMetrics) this.argument);
                return;
            case 10:
                MediaMetricsListener.b((MediaMetricsListener) this.target, (TrackChangeEvent) this.argument);
                return;
            case 11:
                MediaMetricsListener.a((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 12:
                MediaMetricsListener.e((MediaMetricsListener) this.target, (PlaybackErrorEvent) this.argument);
                return;
            case 13:
                AudioRendererEventListener.EventDispatcher.g((AudioRendererEventListener.EventDispatcher) this.target, (String) this.argument);
                return;
            case 14:
                DefaultAudioSink.b((AudioSink.Listener) this.target, (AudioSink.AudioTrackConfig) this.argument);
                return;
            case 15:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
            case 16:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 17:
                AdView.n((AdView) this.target, (SystemComponent) this.argument);
                return;
            case 18:
                AdView.o((AdView) this.target, (BrokenCreativeEvent) this.argument);
                return;
            case 19:
                AdView.k((AdView) this.target, (PrivacySheetParams) this.argument);
                return;
            case 20:
                io.bidmachine.rendering.internal.adform.video.a_2.I((io.bidmachine.rendering.internal.adform.video.a_2) this.target, (String) this.argument);
                return;
            case 21:
                io.bidmachine.rendering.internal.adform.video.a_2.b_2.b((io.bidmachine.rendering.internal.adform.video.a_2) this.target, (Uri) this.argument);
                return;
            case 22:
                io.bidmachine.rendering.internal.animation.a_2.b((io.bidmachine.rendering.internal.animation.a_2) this.target, (Runnable) this.argument);
                return;
            case 23:
                io.bidmachine.rendering.internal.view.f_2.h((io.bidmachine.rendering.internal.view.f_2) this.target, (BrokenCreativeEvent) this.argument);
                return;
            case 24:
                // The argument is passed without a cast, so this branch accepts any payload type.
                UiUtils.a((Executable) this.target, this.argument);
                return;
            case 25:
                FlutterFirebaseAuthPlugin.M((FlutterFirebaseAuthPlugin) this.target, (TaskCompletionSource) this.argument);
                return;
            // Here target holds a String name and the helper takes the completion source first, so
            // the argument order is swapped compared with the neighbouring branches.
            case 26:
                String name = (String) this.target;
                FlutterFirebaseCorePlugin.m((TaskCompletionSource) this.argument, name);
                return;
            case 27:
                FirebaseRemoteConfigPlugin.g((FirebaseRemoteConfigPlugin) this.target, (TaskCompletionSource) this.argument);
                return;
            case 28:
                FirebaseRemoteConfigPlugin$onListen$1.a((EventChannel.EventSink) this.target, (ArrayList) this.argument);
                return;
            // Every kind outside 0 to 28 ends up here and is treated as a performance plugin task.
            // Any other target or argument types fail the casts.
            default:
                FlutterFirebasePerformancePlugin.f((FlutterFirebasePerformancePlugin) this.target, (TaskCompletionSource) this.argument);
                return;
        }
    }
}
