// Stand-in for media3's RTSP authentication info (renamed): 1 is Basic, 2 is Digest.
package rtsp;

public final class AuthInfo {
    public final int authScheme;
    public final String parameters;

    public AuthInfo(int authScheme, String parameters) {
        this.authScheme = authScheme;
        this.parameters = parameters;
    }
}
