// Stand-in for the ads SDK's application-context holder: the SDK's start sets the context.
package com.appodeal.ads.context;

import android.content.Context;

public final class AppContextProvider {
    public static final AppContextProvider INSTANCE = new AppContextProvider();
    public Context context;
}
