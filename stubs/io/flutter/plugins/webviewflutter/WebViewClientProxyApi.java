// Stand-in for webview_flutter's WebViewClient proxy: its deferred callbacks do nothing here.
package io.flutter.plugins.webviewflutter;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public class WebViewClientProxyApi {
    /**
     * These bodies are empty, so no event is passed on; webview_flutter's WebViewClientImpl
     * forwards these callbacks to Dart.
     */
    public static class WebViewClientImpl {
        public static void e(WebViewClientImpl client, WebView view, android.webkit.WebResourceRequest request) {
        }

        public static void s(WebViewClientImpl client, WebView view, android.webkit.ClientCertRequest request) {
        }

        public static void b(WebViewClientImpl client, WebView view, Message dontResend, Message resend) {
        }

        public static void n(WebViewClientImpl client, WebView view, SslErrorHandler handler, SslError error) {
        }

        public static void i(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceError error) {
        }

        public static void k(WebViewClientImpl client, WebView view, WebResourceRequest request, WebResourceResponse response) {
        }
    }
}
