// Stand-in for PostHog's (renamed) session-replay state: enabled and matching a key.
package push;

public class SessionState {
    public boolean enabled;
    public String key;

    public boolean matches(String key) {
        return key.equals(this.key);
    }
}
