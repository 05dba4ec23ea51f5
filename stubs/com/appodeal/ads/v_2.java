// Stand-in for an Appodeal SDK internal (renamed); a type only.
package com.appodeal.ads;

public class v_2 {
}
