// Stand-in for PostHog's push-token source (renamed): where the stored token lives.
package push;

public final class TokenSource {
    public final TokenPreferences preferences = new TokenPreferences();
}
