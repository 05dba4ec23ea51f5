// Stand-in for the Flutter engine's BinaryMessenger: encoded messages between Dart and the platform.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    interface TaskQueue {}

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    default TaskQueue makeBackgroundTaskQueue() {
        return new TaskQueue() {};
    }

    default void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    default void setMessageHandler(String channel, BinaryMessageHandler handler, TaskQueue taskQueue) {
        // The task queue is ignored here; Flutter's default throws for a non-null queue.
        setMessageHandler(channel, handler);
    }
}
