// Stand-in for a renamed media timer that a posted task ticks.
package mediatimer;

public class MediaTimer {
    public void tick() {
    }
}
