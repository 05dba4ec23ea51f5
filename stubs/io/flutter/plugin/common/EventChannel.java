// Stand-in for Flutter's EventChannel: a stream of events to Dart, opened by "listen" and closed by
// "cancel" method calls. Events go out as success envelopes, errors as error envelopes, and the end
// of the stream as an empty message.
package io.flutter.plugin.common;

public final class EventChannel {
    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            try {
                if (call.method.equals("listen")) {
                    // An open stream is not cancelled first, unlike Flutter, which calls onCancel
                    // on the active stream before a new listen.
                    handler.onListen(call.arguments, new EventSink() {
                        @Override
                        public void success(Object event) {
                            // Events still go out after cancel or endOfStream, unlike Flutter's
                            // sink, which drops them.
                            messenger.send(name, codec.encodeSuccessEnvelope(event));
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            messenger.send(name, codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                        }

                        @Override
                        public void endOfStream() {
                            messenger.send(name, null);
                        }
                    });
                } else if (call.method.equals("cancel")) {
                    // Runs even with no open stream, where Flutter replies with an error instead.
                    handler.onCancel(call.arguments);
                } else {
                    reply.reply(null);
                    return;
                }
                reply.reply(codec.encodeSuccessEnvelope(null));
            } catch (RuntimeException e) {
                reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
            }
        });
    }
}
