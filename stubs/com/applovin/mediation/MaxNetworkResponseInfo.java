// Stand-in for AppLovin MAX's MaxNetworkResponseInfo.
package com.applovin.mediation;

public interface MaxNetworkResponseInfo {
}
