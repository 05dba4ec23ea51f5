// Stand-in for the tracker SDK's obfuscated runnable wrapper: runs the action it wraps.
package com.my.tracker.obfuscated;

public class D0_2 implements Runnable {
    private final Runnable action;

    public D0_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}
