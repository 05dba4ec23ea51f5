// Stand-in for CameraX's encoder codec callback (renamed): its encoder and whether the codec was reset.
package encoder;

public class ConnectionCheck implements connectivity.ConnectionCheck {
    public final MediaEncoder session;
    public boolean isReset;

    public ConnectionCheck(MediaEncoder session) {
        this.session = session;
    }

    @Override
    public void check() {
    }

    public MediaEncoder getEncoder() {
        return session;
    }
}
