// Stand-in for AndroidX's ViewPager: shows one page of its adapter at a time (no swiping).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private View[] pages = new View[0];
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the old pages and shows page 0 of the new adapter. */
    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        pages = new View[adapter == null ? 0 : adapter.getCount()];
        current = 0;
        if (pages.length > 0) {
            setCurrentItem(0);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Shows the page at item (clamped to the pages), creating its view once, and hides the others. */
    public void setCurrentItem(int item) {
        if (pages.length == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, pages.length - 1));
        if (pages[item] == null) {
            View page = adapter.instantiateItem(this, item);
            if (page != null && page.getParent() == null) {
                addView(page);
            }
            pages[item] = page;
        }
        current = item;
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                pages[i].setVisibility(i == item ? View.VISIBLE : View.GONE);
            }
        }
    }

    public int getCurrentItem() {
        return current;
    }
}
