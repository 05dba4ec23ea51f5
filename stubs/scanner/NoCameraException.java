// Stand-in for mobile_scanner's no-camera error.
package scanner;

public class NoCameraException extends Exception {
}
