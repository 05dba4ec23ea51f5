// Stand-in for com.vungle.ads.internal.load.g_2: part of the Vungle SDK, with only the members that the project code calls.
package com.vungle.ads.internal.load;

public class g_2 {
}
