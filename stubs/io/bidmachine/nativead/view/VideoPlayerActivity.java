// Stand-in for BidMachine's video player screen: its deferred step (d, R8-named) is not part of the program.
package io.bidmachine.nativead.view;

import android.app.Activity;

public class VideoPlayerActivity extends Activity {
    public static void d(VideoPlayerActivity activity) {
    }
}
