// Stand-in for a PostHog SDK internal (renamed): the push token's listener.
package listeners;

public class TokenListener {
    public TokenListener(Object holder, int kind) {
    }
}
