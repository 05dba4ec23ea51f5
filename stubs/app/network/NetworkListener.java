// Stands in for media3's NetworkTypeObserver.Listener (renamed).
package app.network;

public interface NetworkListener {
    void onNetworkType(int networkType);
}
