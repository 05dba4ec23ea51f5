/*
 * Lists ContactIdFilter entries in a TestActivity, with each row showing its 1-based position and
 * the displayName of the entry. getView builds rows fresh, with a pressed-state background and
 * text colors.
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
import com.appodeal.ads.DensityUtils;
import com.appodeal.ads.TestActivity;

import java.util.ArrayList;

public final class ItemListAdapter extends ArrayAdapter {
    /**
     * Holds the same list reference passed to ArrayAdapter, so the adapter's count and this field
     * stay in step.
     */
    public final ArrayList items;

    public ItemListAdapter(TestActivity testActivity, ArrayList arrayList) {
        // Resource -1 is never inflated because getView is overridden. The list gives getCount its
        // size.
        super(testActivity, -1, arrayList);
        this.items = arrayList;
    }

    @Override  // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(DensityUtils.getDensity(getContext()) * 48.0f)));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.setExitFadeDuration(200);
        stateListDrawable.addState(new int[]{R.attr.state_pressed}, new ColorDrawable(-1692651));
        stateListDrawable.addState(new int[0], new ColorDrawable(Color.WHITE));
        relativeLayout.setBackground(stateListDrawable);
        TextView textView = new TextView(getContext());
        // The number label is 48 density-scaled units wide; for example, density 3.0 gives 144
        // pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.round(DensityUtils.getDensity(getContext()) * 48.0f), ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);
        // Labels are 1-based, so position 0 shows 1.
        textView.setText(String.valueOf(i + 1));
        textView.setTextSize(16.0f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(new ColorStateList(new int[][]{new int[]{-R.attr.state_pressed}, new int[]{R.attr.state_pressed}}, new int[]{Color.parseColor("#212121"), Color.WHITE}));
        // A generated id lets the name label anchor RIGHT_OF the number label.
        textView.setId(View.generateViewId());
        TextView textView2 = new TextView(getContext());
        RelativeLayout.LayoutParams nameLayoutParams = v_2.g(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.CENTER_VERTICAL);
        nameLayoutParams.addRule(RelativeLayout.RIGHT_OF, textView.getId());
        textView2.setLayoutParams(nameLayoutParams);
        // Each item must be a ContactIdFilter; any other type fails the cast when its row is
        // drawn.
        textView2.setText(((ContactIdFilter) this.items.get(i)).displayName);
        textView2.setTextSize(16.0f);
        textView2.setTextColor(new ColorStateList(new int[][]{new int[]{-R.attr.state_pressed}, new int[]{R.attr.state_pressed}}, new int[]{Color.parseColor("#212121"), Color.WHITE}));
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(textView);
        relativeLayout.addView(textView2);
        return relativeLayout;
    }
}
