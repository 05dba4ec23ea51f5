// Stands in for media3's DecoderInputBuffer (renamed): a sample's time and whether it ends the stream.
package mediadecoder;

public class MediaInputBuffer {
    public long timeUs;
    public boolean endOfStream;
}
