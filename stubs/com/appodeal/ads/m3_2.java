// Stand-in for an Appodeal SDK internal (renamed m3): an ad loader.
package com.appodeal.ads;

public class m3_2 {
    public void r(D_2 data) {
    }
}
