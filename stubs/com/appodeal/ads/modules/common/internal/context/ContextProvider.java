// Stand-in for com.appodeal.ads.modules.common.internal.context.ContextProvider: part of the Appodeal SDK, with only the members that the project code calls.
package com.appodeal.ads.modules.common.internal.context;

public interface ContextProvider {
}
