/*
 * Callback contract that pairs an onEvent hook, which is handed an EventSink, with an onCancel
 * hook.
 */
package app.device;

public interface StreamSink {
    void onEvent(EventSink event);

    void onCancel();
}
