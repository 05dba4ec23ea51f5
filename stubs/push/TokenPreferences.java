// Stand-in for PostHog's stored push token (renamed).
package push;

public final class TokenPreferences {
    public String token;

    public String readToken() {
        return token;
    }
}
