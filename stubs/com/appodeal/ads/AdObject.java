// Stand-in for com.appodeal.ads.AdObject: part of the Appodeal SDK, with only the members that the project code calls.
package com.appodeal.ads;

public class AdObject {

    public void b(com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData data) {}
}
