// Stands in for ExoPlayer's ExtractorInput (renamed): the peek the caller hands in.
package input;

import java.io.IOException;

public interface PeekSource {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
