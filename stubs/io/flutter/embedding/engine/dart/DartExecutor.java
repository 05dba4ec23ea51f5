// Stand-in for the Flutter engine's DartExecutor: the in-process BinaryMessenger. Messages that Dart
// sends reach the handler registered for their channel (on a background thread for a background task
// queue); messages that the platform sends go to the Dart side set with setDartSide, and are answered
// with null when none is set.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DartExecutor implements BinaryMessenger {
    /** The Dart end of the messenger. */
    public interface DartSide {
        void onMessage(String channel, ByteBuffer message, BinaryReply reply);
    }

    private static final class BackgroundQueue implements TaskQueue {
        final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "flutter-background-queue");
            thread.setDaemon(true);
            return thread;
        });
    }

    /** Each channel's handler; a background queue's handler is kept already wrapped to run on its queue. */
    private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
    private volatile DartSide dartSide;

    public void setDartSide(DartSide dartSide) {
        this.dartSide = dartSide;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue() {
        return new BackgroundQueue();
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        DartSide side = dartSide;
        if (side != null) {
            side.onMessage(channel, message, callback == null ? reply -> {} : callback);
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        setMessageHandler(channel, handler, null);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        if (handler == null) {
            handlers.remove(channel);
        } else if (taskQueue instanceof BackgroundQueue) {
            ExecutorService executor = ((BackgroundQueue) taskQueue).executor;
            handlers.put(channel, (message, reply) -> executor.execute(() -> handler.onMessage(message, reply)));
        } else {
            handlers.put(channel, handler);
        }
    }

    /** Delivers a message from Dart to the platform handler of its channel; no handler answers null. */
    public void dispatchFromDart(String channel, ByteBuffer message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
            return;
        }
        handler.onMessage(message, reply);
    }
}
