// Stand-in for a CameraX encoder-internal session listener (renamed).
package encoder;

public interface SessionListener {
}
