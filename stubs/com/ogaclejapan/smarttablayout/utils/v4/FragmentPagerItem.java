// Stand-in for the tab library's pager item: a page title and the fragment class that makes the page.
package com.ogaclejapan.smarttablayout.utils.v4;

import androidx.fragment.app.Fragment;

public class FragmentPagerItem {
    public final String title;
    public final Class<? extends Fragment> fragmentClass;

    private FragmentPagerItem(String title, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    public static FragmentPagerItem of(String title, Class<? extends Fragment> fragmentClass) {
        return new FragmentPagerItem(title, fragmentClass);
    }
}
