// Stand-in for an SDK's web-view bridge: hands the source to the result handler.
package webbridge;

public class WebViewBridge {
    public void handle(Object source, WebViewSettings settings, WebViewResultHandler handler) {
        handler.onResult(source);
    }
}
