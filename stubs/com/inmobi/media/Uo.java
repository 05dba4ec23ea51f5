// Stand-in for com.inmobi.media.Uo: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class Uo {
}
