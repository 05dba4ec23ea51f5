// Stand-in for a renamed SDK handler type that a posted task only names.
package workdata;

public class ConnectivityStreamHandler {
}
