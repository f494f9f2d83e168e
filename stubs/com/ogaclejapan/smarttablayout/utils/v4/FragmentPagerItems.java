// Stand-in for the tab library's list of pager items.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {
    public FragmentPagerItems(Context context) {
    }
}
