// Stand-in for com.vungle.ads.internal.network.o: part of the Vungle SDK, with only the members that the project code calls.
package com.vungle.ads.internal.network;

public class o {
}
