// Stand-in for media3's DecoderCounters under a renamed package.
package decoder;

public class DecoderStats {
    public int droppedCount;
    public int renderedCount;
}
