/*
 * Supplies a TestActivity list with one row per AdType constant, showing a 1-based number and the
 * display name of that type. getView rebuilds each row from scratch. A row's text and colors
 * depend on whether Appodeal reports that ad type as initialized.
 */
package com.appodeal.ads.utils.debug;

import android.R;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.impl.adview.v_2;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.DensityUtils;
import com.appodeal.ads.TestActivity;
import com.appodeal.ads.modules.common.internal.adtype.AdType;

public final class AdTypeAdapter extends ArrayAdapter {
    public AdTypeAdapter(TestActivity testActivity) {
        // Resource -1 is given with no backing list, so rows come only from getView and the count
        // only from getCount. Both overrides are therefore required.
        super(testActivity, -1);
    }

    @Override  // android.widget.ArrayAdapter, android.widget.Adapter, android.widget.SpinnerAdapter
    public final int getCount() {
        // The count tracks the AdType enum, so index i in getView always fits AdType.values().
        return AdType.values().length;
    }

    @Override  // android.widget.ArrayAdapter, android.widget.Adapter, android.widget.SpinnerAdapter
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // Row height is 48 density-scaled units rounded to whole pixels; for example, density 2.75
        // gives 132.
        relativeLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(DensityUtils.getDensity(getContext()) * 48.0f)));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.setExitFadeDuration(200);
        stateListDrawable.addState(new int[]{R.attr.state_pressed}, new ColorDrawable(-1692651));
        // The empty state set matches every state, so it must follow the pressed entry, because
        // StateListDrawable takes the first match.
        stateListDrawable.addState(new int[0], new ColorDrawable(Color.WHITE));
        relativeLayout.setBackground(stateListDrawable);
        TextView textView = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.round(DensityUtils.getDensity(getContext()) * 48.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
        textView.setText(String.valueOf(i + 1));
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        // The first entry matches the not-pressed state and the second matches pressed, so the
        // text changes color while the row is pressed.
        textView.setTextColor(new ColorStateList(new int[][]{new int[]{-R.attr.state_pressed}, new int[]{R.attr.state_pressed}}, new int[]{Color.parseColor("#212121"), Color.WHITE}));
        // A generated id is needed so the name label can be placed RIGHT_OF this number label.
        textView.setId(View.generateViewId());
        TextView textView2 = new TextView(getContext());
        RelativeLayout.LayoutParams nameLayoutParams = v_2.g(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_VERTICAL);
        nameLayoutParams.addRule(RelativeLayout.RIGHT_OF, textView.getId());
        textView2.setLayoutParams(nameLayoutParams);
        textView2.setTextSize(16.0f);
        textView2.setTextColor(new ColorStateList(new int[][]{new int[]{-R.attr.state_pressed}, new int[]{R.attr.state_pressed}}, new int[]{Color.parseColor("#212121"), Color.WHITE}));
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        // Index i drives both the initialization check and the label, so row order follows AdType
        // declaration order.
        if (Appodeal.isInitialized(AdType.values()[i].getCode())) {
            textView2.setText(AdType.values()[i].getDisplayName());
        } else {
            textView2.setText(AdType.values()[i].getDisplayName() + " (Isn't Initialized)");
            // Uninitialized rows replace both color lists with one fixed color, so their text no
            // longer changes when pressed.
            textView.setTextColor(Color.parseColor("#50000000"));
            textView2.setTextColor(Color.parseColor("#50000000"));
        }
        relativeLayout.addView(textView);
        relativeLayout.addView(textView2);
        return relativeLayout;
    }
}
