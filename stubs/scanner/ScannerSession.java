// Stand-in for the scanner plugin's analysis session (renamed): whether a frame is being processed.
package scanner;

public class ScannerSession {
    public boolean isProcessing;
}
