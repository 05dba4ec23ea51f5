// Stand-in for com.vungle.ads.internal.downloader.d_2: part of the Vungle SDK, with only the members that the project code calls.
package com.vungle.ads.internal.downloader;

public class d_2 {
}
