// Stands in for ExoPlayer's DecoderInputBuffer (renamed): a sample's time and whether it ends the stream.
package exodecoder;

public class ExoInputBuffer {
    public long timeUs;
    public boolean endOfStream;
}
