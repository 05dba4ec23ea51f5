// Stand-in for an Appodeal SDK internal (renamed); a type only.
package com.appodeal.ads.nativead;

public class b_2 {
}
