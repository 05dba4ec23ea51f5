// Stand-in for media3's ListenerSet.Event under a renamed package.
package common;

public interface ListenerEvent <T> {
    void invoke(T listener);
}
