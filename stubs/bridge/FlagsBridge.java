// Stand-in for the PostHog Flutter plugin's FlagsBridge: the method channel it calls Dart on.
package bridge;

import io.flutter.plugin.common.MethodChannel;

public final class FlagsBridge {
    public final MethodChannel channel;

    public FlagsBridge(MethodChannel channel) {
        this.channel = channel;
    }
}
