// Stand-in for com.appodeal.ads.u_2: part of the Appodeal SDK, with only the members that the project code calls.
package com.appodeal.ads;

public class u_2 {
}
