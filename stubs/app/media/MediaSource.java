// Stand-in for Moloco's media source (renamed package).
package app.media;

public class MediaSource {
}
