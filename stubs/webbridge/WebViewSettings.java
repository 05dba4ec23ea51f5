// Stand-in for an SDK's web-view bridge settings.
package webbridge;

public class WebViewSettings {
}
