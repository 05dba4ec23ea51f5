// Stand-in for the mediation SDK's Mintegral banner auction params (renamed package).
package org.zaldetra.mintegral;

public class MintegralBannerAuctionParam {
}
