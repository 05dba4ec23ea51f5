// Stand-in for the PostHog Flutter plugin's SurveyBridge: the method channel it calls Dart on.
package bridge;

import io.flutter.plugin.common.MethodChannel;

public final class SurveyBridge {
    public final MethodChannel channel;

    public SurveyBridge(MethodChannel channel) {
        this.channel = channel;
    }
}
