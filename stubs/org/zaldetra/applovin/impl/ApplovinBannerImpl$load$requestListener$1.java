// Stand-in for the mediation SDK's AppLovin banner request listener (renamed package).
package org.zaldetra.applovin.impl;

public class ApplovinBannerImpl$load$requestListener$1 {
}
