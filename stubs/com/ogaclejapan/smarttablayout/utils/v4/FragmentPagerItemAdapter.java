// Stand-in for the tab library's fragment pager adapter: makes each page's fragment from its class.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Makes a new fragment through its no-argument constructor on each instantiateItem call, unlike
 * the library's adapter, which reuses a page's fragment already in the FragmentManager.
 */
public class FragmentPagerItemAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fragmentManager, FragmentPagerItems pages) {
        this.fragmentManager = fragmentManager;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        Fragment fragment;
        try {
            fragment = pages.get(position).fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the fragment of page " + position, e);
        }
        return fragmentManager.show(fragment, container);
    }
}
