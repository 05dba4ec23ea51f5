// Stand-in for Tenjin's install referrer: the SDK's deferred step (a, R8-named) is not part of the program and does nothing here.
package com.tenjin.android.params.referral;

public class PlayStoreInstallReferrer {
    public static void a(PlayStoreInstallReferrer target) {
    }
}
