// Stand-in for an Appodeal SDK internal (renamed); a type only.
package com.appodeal.ads.privacy;

public class i_2 {
}
