// Stand-in for an Appodeal SDK internal (renamed); a type only.
package com.appodeal.ads.segments;

public class f_2 {
}
