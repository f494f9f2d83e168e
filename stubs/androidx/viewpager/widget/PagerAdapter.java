// Stand-in for AndroidX's PagerAdapter: gives a ViewPager its pages.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    /** Creates the page's view for container; the pager adds it if it has no parent. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
