// Stand-in for mobile_scanner's scan result callback.
package scanner;

public interface ScanResultHandler {
    void invoke(Object result);
}
