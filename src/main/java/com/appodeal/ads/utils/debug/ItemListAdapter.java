package com.appodeal.ads.utils.debug;

import android.R;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.applovin.impl.adview.v_2;
import com.appodeal.ads.DensityUtils;
import com.appodeal.ads.TestActivity;

import java.util.ArrayList;

/**
 * Shows each item's displayName after its one-based position. Every list element must be a
 * ContactIdFilter, or the cast in getView throws ClassCastException.
 */
public final class ItemListAdapter extends ArrayAdapter {
    public final ArrayList items;

    public ItemListAdapter(TestActivity testActivity, ArrayList arrayList) {
        // The list is passed to super, so getCount follows its size. items points to that same
        // list object.
        super(testActivity, -1, arrayList);
        this.items = arrayList;
    }

    @Override  // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        // Builds a new row on every call; the recycled view argument is ignored.
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // Row height is 48 dp in pixels, rounded. For example, density 3.0 gives 144 px.
        relativeLayout.setLayoutParams(new AbsListView.LayoutParams(-1, Math.round(DensityUtils.getDensity(getContext()) * 48.0f)));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.setExitFadeDuration(200);
        // The first matching state wins, so the pressed state must come before the empty catch-all
        // state.
        stateListDrawable.addState(new int[]{R.attr.state_pressed}, new ColorDrawable(-1692651));
        stateListDrawable.addState(new int[0], new ColorDrawable(-1));
        relativeLayout.setBackground(stateListDrawable);
        TextView textView = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.round(DensityUtils.getDensity(getContext()) * 48.0f), -2);
        layoutParams.addRule(15);
        textView.setLayoutParams(layoutParams);
        textView.setText(String.valueOf(i + 1));
        textView.setTextSize(16.0f);
        textView.setGravity(17);
        textView.setTextColor(new ColorStateList(new int[][]{new int[]{-R.attr.state_pressed}, new int[]{R.attr.state_pressed}}, new int[]{Color.parseColor("#212121"), -1}));
        textView.setId(View.generateViewId());
        TextView textView2 = new TextView(getContext());
        RelativeLayout.LayoutParams layoutParamsG = v_2.g(-2, -1, 15);
        // The name is placed right of the number, using the id generated just above.
        layoutParamsG.addRule(1, textView.getId());
        textView2.setLayoutParams(layoutParamsG);
        textView2.setText(((ContactIdFilter) this.items.get(i)).displayName);
        textView2.setTextSize(16.0f);
        textView2.setTextColor(new ColorStateList(new int[][]{new int[]{-R.attr.state_pressed}, new int[]{R.attr.state_pressed}}, new int[]{Color.parseColor("#212121"), -1}));
        textView2.setGravity(16);
        relativeLayout.addView(textView);
        relativeLayout.addView(textView2);
        return relativeLayout;
    }
}
