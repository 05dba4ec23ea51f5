// Stand-in for an SDK's web-view bridge holder: its source.
package webbridge;

public class WebViewHolder {
    public Object source;
}
