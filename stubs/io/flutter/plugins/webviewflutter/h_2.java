// Stands in for an R8-merged Runnable of several libraries (obfuscated): the tag picks what runs.
package io.flutter.plugins.webviewflutter;

public final class h_2 implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;

    public h_2(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (tag) {
            case 27:
                ((app.timeline.LiveSegmentTracker) first).runAndRelease((task.ThrottledTask) second);
                break;
            case 21:
                // A replay capture runs, then its gate is freed for the next one.
                try {
                    ((kotlin.jvm.functions.Function0<?>) first).invoke();
                } finally {
                    synchronized (((draw.RenderGate) second).lock) {
                        ((draw.RenderGate) second).captureScheduled = false;
                    }
                }
                break;
            default:
                break;
        }
    }
}
