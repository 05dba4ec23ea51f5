// Stand-in for PostHog's Compose mask finder (renamed package): flags on a node and its mask rectangle.
package norlavo;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import config.ReplayConfig;
import config.TimeProvider;
import draw.ViewListeners;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.Lazy;
import kotlin.LazyKt;
import semantics.SemanticsNode;
import threading.MainHandler;

// It is also PostHog's replay recorder: its config, main handler, per-view listeners, capture executor and snapshots.
public class ComposeWidgetFinder extends replay.ReplayRecorder {
    public Config config = new Config();
    public MainHandler mainHandler;
    public final Map<View, ViewListeners> viewListeners = new HashMap<>();
    public boolean isActive = true;
    public Lazy<ExecutorService> executor = LazyKt.lazy(Executors::newSingleThreadExecutor);
    public final List<View> snapshots = new ArrayList<>();
    public boolean tracking;

    public boolean isTracking() {
        return tracking;
    }

    public void updateTracking(boolean tracking) {
        this.tracking = tracking;
    }

    public void refresh(boolean force) {
    }

    public ComposeWidgetFinder() {
        super(null, new ReplayConfig(), null);
    }

    @Override
    public Config getConfig() {
        return config;
    }

    public static final class Config extends ReplayConfig {
        public Logger logger;
        public Object replayConfig = new Object();
        public TimeProvider dateProvider = TimeProvider.System.INSTANCE;
    }

    /**
     * Only adds the view, if its reference is not cleared, to snapshots under that list's lock;
     * PostHog's replay instead captures the view's screen for the session recording.
     */
    public static void generateSnapshot(ComposeWidgetFinder finder, WeakReference<View> view, WeakReference<Window> window) {
        View target = view.get();
        if (target != null) {
            synchronized (finder.snapshots) {
                finder.snapshots.add(target);
            }
        }
    }

    public interface Logger {
        void log(String message);
    }

    public static boolean hasFlag(SemanticsNode node, Object flag) {
        return node.config().props.contains(flag);
    }

    public static Rect toMaskRect(Rect bounds) {
        return new Rect(bounds);
    }
}
