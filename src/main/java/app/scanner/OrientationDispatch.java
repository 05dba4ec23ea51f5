/*
 * Runnable that converts a device orientation through OrientationMapper and sends it to the
 * owner's event sink. Both kinds run identical code. The sink is read when run executes, not at
 * construction, so if no sink is set at that moment the orientation is dropped without error.
 */
package app.scanner;

import app.orientation.OrientationMapper;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;
import io.flutter.plugin.common.EventChannel;

public final class OrientationDispatch implements Runnable {
    public final int kind;
    public final RefreshScheduler owner;
    public final PlatformChannel.DeviceOrientation orientation;

    public OrientationDispatch(RefreshScheduler refreshScheduler, PlatformChannel.DeviceOrientation deviceOrientation, int kind) {
        this.kind = kind;
        this.owner = refreshScheduler;
        this.orientation = deviceOrientation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EventChannel.EventSink eventSink = this.owner.eventSink;
                if (eventSink != null) {
                    eventSink.success(OrientationMapper.map(this.orientation));
                    return;
                }
                return;
            default:
                EventChannel.EventSink eventSink2 = this.owner.eventSink;
                if (eventSink2 != null) {
                    eventSink2.success(OrientationMapper.map(this.orientation));
                    return;
                }
                return;
        }
    }
}
