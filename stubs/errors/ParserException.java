// Stand-in for media3's parser exception (renamed).
package errors;

import java.io.IOException;

/**
 * Unlike media3, nothing here records that the content is malformed.
 */
public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException forMalformedData(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
