// Stand-in for the ads SDK's targeting parameters: it keeps its dispatcher and coroutine scope.
package com.appodeal.ads.targeting;

import com.appodeal.ads.initializing.CaptureDispatcher;

import kotlinx.coroutines.CoroutineScope;

public final class TargetingParams {
    public final CaptureDispatcher dispatcher;
    public final CoroutineScope scope;

    public TargetingParams(CaptureDispatcher dispatcher, CoroutineScope scope) {
        this.dispatcher = dispatcher;
        this.scope = scope;
    }
}
