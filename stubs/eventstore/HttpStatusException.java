// Stand-in for a PostHog SDK internal (renamed): a send that the server answered with an HTTP error status.
package eventstore;

public class HttpStatusException extends RuntimeException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }
}
