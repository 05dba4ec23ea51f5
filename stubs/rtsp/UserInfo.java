// Stand-in for media3's RTSP user credentials (renamed).
package rtsp;

public final class UserInfo {
    public final String username;
    public final String password;

    public UserInfo(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
