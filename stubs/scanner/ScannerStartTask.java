// Stand-in for the scanner plugin's start task (renamed).
package scanner;

public interface ScannerStartTask {
    void execute();
}
