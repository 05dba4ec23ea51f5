// Stand-in for the ads SDK's targeting parameters: it keeps its dispatcher and coroutine scope.
package com.appodeal.ads.targeting;

import com.appodeal.ads.initializing.CaptureDispatcher;

public final class TargetingParams {
    public final CaptureDispatcher dispatcher;
    public final Fb.a_2 scope;

    public TargetingParams(CaptureDispatcher dispatcher, Fb.a_2 scope) {
        this.dispatcher = dispatcher;
        this.scope = scope;
    }
}
