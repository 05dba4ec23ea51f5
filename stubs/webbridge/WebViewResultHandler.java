// Stand-in for an SDK's web-view bridge result handler.
package webbridge;

public interface WebViewResultHandler {
    void onResult(Object result);
}
