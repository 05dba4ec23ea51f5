// Stand-in for the mediation SDK's AdType (renamed package).
package org.zaldetra.sdk.ads;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED
}
