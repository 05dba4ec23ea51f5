// Stand-in for an R8-outlined helper: relative-layout params of a size with one rule added.
package com.applovin.impl.adview;

import android.widget.RelativeLayout;

public final class v_2 {
    public static RelativeLayout.LayoutParams g(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb);
        return params;
    }
}
