/*
 * Display listener serving two kinds of owner, chosen by kind. For kind 0 the owner is a
 * DisplayState: adding, changing or removing any display clears its cached size and display under
 * its lock, so the next reader has to look both up again. For any other kind the owner is a
 * RefreshScheduler, which reacts only to display changes by refreshing at once and again after 150
 * and 500 milliseconds.
 */
package app.async;

import android.hardware.display.DisplayManager;
import android.os.Handler;

import app.scanner.RefreshScheduler;

public final class DisplayListenerAdapter implements DisplayManager.DisplayListener {
    public final int kind;
    public final Object owner;

    public DisplayListenerAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void onMode(int displayId) {
    }

    private final void onBind(int displayId) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int displayId) {
        // The display id is ignored, so an event for any display clears the caches.
        switch (this.kind) {
            case 0:
                DisplayState displayState = (DisplayState) this.owner;
                // Both caches are cleared in one locked block, so a reader holding the same lock
                // never sees one cleared while the other is still set.
                synchronized (displayState.lock) {
                    displayState.cachedSize = null;
                    displayState.cachedDisplay = null;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        switch (this.kind) {
            case 0:
                DisplayState displayState = (DisplayState) this.owner;
                synchronized (displayState.lock) {
                    displayState.cachedSize = null;
                    displayState.cachedDisplay = null;
                }
                return;
            default:
                RefreshScheduler scheduler = (RefreshScheduler) this.owner;
                scheduler.refresh();
                Handler handler = scheduler.handler;
                Runnable refreshTask = scheduler.refreshTask;
                // The same task is posted twice and runs at 150 ms and at 500 ms after the
                // immediate refresh; earlier posts are not cancelled, so quick successive changes
                // queue up more runs.
                handler.postDelayed(refreshTask, 150L);
                handler.postDelayed(refreshTask, 500L);
                return;
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int displayId) {
        switch (this.kind) {
            case 0:
                DisplayState displayState = (DisplayState) this.owner;
                synchronized (displayState.lock) {
                    displayState.cachedSize = null;
                    displayState.cachedDisplay = null;
                }
                return;
            default:
                return;
        }
    }
}
