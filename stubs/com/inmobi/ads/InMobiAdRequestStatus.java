// Stand-in for com.inmobi.ads.InMobiAdRequestStatus: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
