// Stand-in for media3's PlayerMessage.Target (renamed).
package player;

public interface MessageTarget {
    void handleMessage(int type, Object payload) throws PlaybackFailure;
}
