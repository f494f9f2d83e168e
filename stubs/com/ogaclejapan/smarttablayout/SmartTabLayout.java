// Stand-in for the tab strip library: one title per page of a ViewPager; a tap on a title shows
// that page, and the current page's title is highlighted.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Makes one equal-width title per adapter page and highlights the current one only on setViewPager
 * and on a tap; unlike the library, it listens for no page changes, so swiping leaves the
 * highlight behind.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            title.setOnClickListener(view -> {
                pager.setCurrentItem(page);
                select(page);
            });
            strip.addView(title, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        select(pager.getCurrentItem());
    }

    private void select(int page) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView title = (TextView) strip.getChildAt(i);
            title.setSelected(i == page);
            title.setTextColor(i == page ? 0xFF000000 : 0xFF9E9E9E);
            title.setTypeface(null, i == page ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
