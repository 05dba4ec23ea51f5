// Stand-in for a second CameraX surface-processor request holder (renamed): released once marked so and checked.
package effects;

public class ChannelRequestHolderAlt {
    public boolean released;
    public boolean releaseChecked;

    public void checkRelease() {
        releaseChecked = released;
    }
}
