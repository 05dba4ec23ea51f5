// Stand-in for an Appodeal SDK internal (renamed D): an ad network's data.
package com.appodeal.ads;

public class D_2 {
}
