// Stand-in for BidMachine's network request: the SDK's deferred step (a, R8-named) is not part of the program and does nothing here.
package io.bidmachine.util.network;

public class NetworkRequest {
    public static void a(NetworkRequest target) {
    }
}
