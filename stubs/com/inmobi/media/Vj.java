// Stand-in for com.inmobi.media.Vj: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class Vj {
}
