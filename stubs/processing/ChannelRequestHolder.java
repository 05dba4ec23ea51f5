// Stand-in for CameraX's surface-processor request holder (renamed): released once marked so and checked.
package processing;

public class ChannelRequestHolder {
    public boolean released;
    public boolean releaseChecked;

    public void checkRelease() {
        releaseChecked = released;
    }
}
