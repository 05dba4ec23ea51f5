// Stands in for media3's ExtractorInput (renamed): the peek the caller hands in.
package extractor;

import java.io.IOException;

public interface PeekInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
