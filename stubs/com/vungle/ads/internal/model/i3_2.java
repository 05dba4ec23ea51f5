// Stand-in for com.vungle.ads.internal.model.i3_2: part of the Vungle SDK, with only the members that the project code calls.
package com.vungle.ads.internal.model;

public class i3_2 {
}
