// Stand-in for com.inmobi.media.h1_2: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class h1_2 {
}
